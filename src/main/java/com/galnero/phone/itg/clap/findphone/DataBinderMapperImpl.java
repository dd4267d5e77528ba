/*
 * Turns inflated layout views into their binding objects for Android data binding. getLayoutId
 * turns a root view's tag string into a layout resource id through InnerLayoutIdLookup.
 * getDataBinder maps that id through layoutIds to a case number from 1 to 20 and checks that the
 * root carries the matching "layout/<name>_0" tag. It then gathers the layout's views into an
 * indexed array with AppViewDataBinding.mapBindings and builds the binding from that array. Last,
 * it clears the consumed tags, stores the binding on the root and calls invalidateAll. The two
 * static tables and the switch cases must agree, or a layout resolves to null or fails its tag
 * check.
 */
package com.galnero.phone.itg.clap.findphone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

import de.hdodenhof.circleimageview.CircleImageView;

import egolabsapps.basicodemine.videolayout.VideoLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AppViewDataBinding;
import app.binding.AnimationBinding;
import app.binding.LanguageBinding;
import app.binding.HomeBinding;
import app.binding.OnBoardingBinding;
import app.binding.PermissionBinding;
import app.binding.FlashSoundBinding;
import app.binding.VideoLayoutBinding;
import app.binding.NativePermissionBinding;
import app.binding.ShimmerBinding;
import app.binding.NativeAdBinding;
import app.binding.PermissionDialogBinding;
import app.binding.RateUsBinding;
import app.binding.SoundSettingsBinding;
import app.binding.TapShowcaseBinding;
import app.binding.FlashSettingsBinding;
import app.binding.LanguageItemBinding;
import app.binding.GuideItemBinding;
import app.binding.SoundItemBinding;
import app.binding.SoundPlayBinding;
import app.binding.AdsBinding;
import app.binding.AbstractShimmerBinding;

/**
 * Holds no instance fields; every lookup reads only the static tables, so one instance can serve
 * any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource to the index of its binding in the switch below.
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 has to
        // mean "not a layout of this module"; for example R.layout.activity_alarm gives 1 and
        // selects case 1 below.
        layoutIds.put(R.layout.activity_alarm, 1);
        layoutIds.put(R.layout.activity_language, 2);
        layoutIds.put(R.layout.activity_main, 3);
        layoutIds.put(R.layout.activity_onboarding, 4);
        layoutIds.put(R.layout.activity_permission, 5);
        layoutIds.put(R.layout.activity_play_sound, 6);
        layoutIds.put(R.layout.activity_splash, 7);
        layoutIds.put(R.layout.activity_use, 8);
        layoutIds.put(R.layout.ads_shimmer_native_permission, 9);
        layoutIds.put(R.layout.dialog_permission, 10);
        layoutIds.put(R.layout.dialog_rating_app, 11);
        layoutIds.put(R.layout.dialog_tap_to_active, 12);
        layoutIds.put(R.layout.fragment_clapping, 13);
        layoutIds.put(R.layout.fragment_setting, 14);
        layoutIds.put(R.layout.item_language, 15);
        layoutIds.put(R.layout.item_on_boarding, 16);
        layoutIds.put(R.layout.item_sound, 17);
        layoutIds.put(R.layout.item_sound_play, 18);
        layoutIds.put(R.layout.layout_native_home, 19);
        // Index 20 is the highest in use, and the switch in getDataBinder has a case for every
        // value from 1 through 20; a number added here without a matching case falls to the
        // default branch and gives null.
        layoutIds.put(R.layout.shimmer_ads_small, 20);
    }

    /**
     * Names the base-adapters mapper of the data binding library as the single dependency of this
     * mapper, so lookups can also reach the layouts that mapper knows.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        List<DataBinderMapper> binders = new ArrayList<>(1);
        binders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return binders;
    }

    /**
     * Builds the binding for a single root view: known layout id, non-null tag, then the exact tag
     * for that layout, or an exception; unknown layout ids give null without looking at the tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module is absent from layoutIds and reads as 0, so the whole
        // switch is skipped and null is returned.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong here, so an unknown layout
            // with no tag is not an error.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case follows the same order: exact tag check, gather views with mapBindings,
            // construct the binding, set its dirty flags to -1L, clear the consumed tags, then
            // store the binding on the root and call invalidateAll.
            switch (localizedLayoutId) {
                case 1: {
                    // Equality is exact; for example a root tagged "layout/activity_alarm_1" fails
                    // here with IllegalArgumentException even though its layout id matched.
                    if (!"layout/activity_alarm_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
                    }
                    Object bindingMap = AnimationBinding.sparseViewIds;
                    // The count 3 sizes the returned array to slots 0 through 2; slot 0 is the
                    // root, whose tag is cleared just after the binding is built.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 3, null, AnimationBinding.sparseViewIds);
                    RelativeLayout relativeLayout1 = (RelativeLayout) objs[1];
                    LottieAnimationView animationView2 = (LottieAnimationView) objs[2];
                    // Only the views this binding keeps are passed; the casts above still throw
                    // ClassCastException if a slot holds a view of another type.
                    AnimationBinding binding = new AnimationBinding(null, view, relativeLayout1);
                    // -1L has all 64 bits set, so every flag bit reads as dirty before
                    // invalidateAll runs.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) objs[0]).setTag(null);
                    // The root's plain tag is cleared before setRootTag, so the
                    // "layout/activity_alarm_0" string does not stay on the view once the binding
                    // exists.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 2: {
                    if (!"layout/activity_language_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                    }
                    Object bindingMap = LanguageBinding.sparseViewIds;
                    // Eight slots, 0 through 7; slot 2 holds the included native ad layout, which
                    // is checked below rather than passed to the constructor.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 8, null, LanguageBinding.sparseViewIds);
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    ImageView imageView5 = (ImageView) objs[5];
                    LinearLayout linearLayout3 = (LinearLayout) objs[3];
                    RecyclerView recyclerView7 = (RecyclerView) objs[7];
                    RelativeLayout relativeLayout6 = (RelativeLayout) objs[6];
                    RelativeLayout relativeLayout4 = (RelativeLayout) objs[4];
                    LanguageBinding binding = new LanguageBinding(null, view, frameLayout1, imageView5, recyclerView7);
                    binding.mDirtyFlags = -1L;
                    // Clears the plain tag on the frame view passed to the constructor as well as
                    // on the root.
                    binding.frame.setTag(null);
                    ((RelativeLayout) objs[0]).setTag(null);
                    Object included = objs[2];
                    // When the include is absent from the inflated view tree its slot is null, and
                    // the binding is finished without the ad view check.
                    if (included != null) {
                        // The included native ad layout must contain all of its required views.
                        View includedView = (View) included;
                        // missingId always holds the id currently looked up, so when any lookup
                        // fails the exception below names that view; for example, with
                        // ad_advertiser and ad_app_icon found but ad_body missing, missingId is
                        // R.id.ad_body when the chain stops.
                        int missingId = R.id.ad_advertiser;
                        if (ViewBindings.findChildViewById(includedView, R.id.ad_advertiser) != null) {
                            missingId = R.id.ad_app_icon;
                            if (ViewBindings.findChildViewById(includedView, R.id.ad_app_icon) != null) {
                                missingId = R.id.ad_body;
                                if (ViewBindings.findChildViewById(includedView, R.id.ad_body) != null) {
                                    missingId = R.id.ad_call_to_action;
                                    if (ViewBindings.findChildViewById(includedView, R.id.ad_call_to_action) != null) {
                                        missingId = R.id.ad_headline;
                                        if (ViewBindings.findChildViewById(includedView, R.id.ad_headline) != null) {
                                            missingId = R.id.ad_media;
                                            if (ViewBindings.findChildViewById(includedView, R.id.ad_media) != null) {
                                                missingId = R.id.ad_unit_content;
                                                if (ViewBindings.findChildViewById(includedView, R.id.ad_unit_content) != null) {
                                                    // Reached only when all seven ad views were found;
                                                    // the cast throws ClassCastException if the included
                                                    // root is not a ShimmerFrameLayout.
                                                    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) includedView;
                                                    binding.setRootTag(view);
                                                    binding.invalidateAll();
                                                    return binding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // getResourceName gives the full "package:type/entry" name, so the message
                        // ends in something like ":id/ad_body" for the example above.
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(includedView.getResources().getResourceName(missingId)));
                    }
                    // Path taken when slot 2 is null; it finishes the binding the same way as the
                    // path where every ad view was found.
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 3: {
                    if (!"layout/activity_main_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    }
                    Object bindingMap = HomeBinding.sparseViewIds;
                    // Ten slots; slot 2 is a plain View, and slots 3 and 9 are gathered but not
                    // passed to the constructor.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 10, null, HomeBinding.sparseViewIds);
                    ImageView imageView6 = (ImageView) objs[6];
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    FrameLayout frameLayout8 = (FrameLayout) objs[8];
                    ImageView imageView4 = (ImageView) objs[4];
                    ImageView imageView7 = (ImageView) objs[7];
                    View view2 = (View) objs[2];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) objs[3];
                    LinearLayoutCompat linearLayout9 = (LinearLayoutCompat) objs[9];
                    TextView textView5 = (TextView) objs[5];
                    HomeBinding binding = new HomeBinding(null, view, imageView4, frameLayout1, frameLayout8, imageView7,
                            imageView6, view2, textView5);
                    binding.mDirtyFlags = -1L;
                    // frBanner is the FrameLayout from slot 1, whose plain tag is cleared
                    // alongside the root's.
                    binding.frBanner.setTag(null);
                    ((ConstraintLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 4: {
                    if (!"layout/activity_onboarding_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                    }
                    Object bindingMap = OnBoardingBinding.sIncludes;
                    // This layout has an include, so the includes map is passed and slot 2 comes
                    // back as a binding object, not a view.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 10, OnBoardingBinding.sIncludes, OnBoardingBinding.sparseViewIds);
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    LinearLayout linearLayout4 = (LinearLayout) objs[4];
                    // An included layout arrives as its own binding, cast here to
                    // AbstractShimmerBinding.
                    AbstractShimmerBinding shimmerBinding2 = (AbstractShimmerBinding) objs[2];
                    TextView textView9 = (TextView) objs[9];
                    AppCompatImageView imageView5 = (AppCompatImageView) objs[5];
                    AppCompatImageView imageView6 = (AppCompatImageView) objs[6];
                    AppCompatImageView imageView7 = (AppCompatImageView) objs[7];
                    AppCompatImageView imageView8 = (AppCompatImageView) objs[8];
                    ViewPager2 viewPager3 = (ViewPager2) objs[3];
                    OnBoardingBinding binding = new OnBoardingBinding(null, view, frameLayout1, shimmerBinding2, textView9,
                            imageView5, imageView6, imageView7, imageView8, viewPager3);
                    binding.mDirtyFlags = -1L;
                    binding.llCircle.setTag(null);
                    ((ConstraintLayout) objs[0]).setTag(null);
                    ViewDataBinding included = binding.includeSlider;
                    // The included binding can be null, so it is linked to this binding only when
                    // present.
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 5: {
                    if (!"layout/activity_permission_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                    }
                    Object bindingMap = PermissionBinding.sIncludes;
                    // Fifteen slots; slot 4 is the included ShimmerBinding, and the rest are
                    // views.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 15, PermissionBinding.sIncludes, PermissionBinding.sparseViewIds);
                    LottieAnimationView animationView11 = (LottieAnimationView) objs[11];
                    Button button13 = (Button) objs[13];
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    FrameLayout frameLayout8 = (FrameLayout) objs[8];
                    FrameLayout frameLayout2 = (FrameLayout) objs[2];
                    View view3 = (View) objs[3];
                    ImageView imageView6 = (ImageView) objs[6];
                    ShimmerBinding shimmerBinding = (ShimmerBinding) objs[4];
                    LinearLayoutCompat linearLayout14 = (LinearLayoutCompat) objs[14];
                    RelativeLayout relativeLayout12 = (RelativeLayout) objs[12];
                    SwitchCompat switchView10 = (SwitchCompat) objs[10];
                    RelativeLayout relativeLayout9 = (RelativeLayout) objs[9];
                    TextView textView7 = (TextView) objs[7];
                    TextView textView5 = (TextView) objs[5];
                    PermissionBinding binding = new PermissionBinding(null, view, frameLayout1, frameLayout8, frameLayout2,
                            view3, shimmerBinding);
                    binding.mDirtyFlags = -1L;
                    // first and third are the FrameLayouts from slots 1 and 2, passed to the
                    // constructor in that order; the FrameLayout from slot 8 keeps its tag.
                    binding.first.setTag(null);
                    binding.third.setTag(null);
                    ViewDataBinding included = binding.shimmer;
                    // Here the included binding is linked before the root's tag is cleared, unlike
                    // the onboarding case, which clears the root first.
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    ((ConstraintLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 6: {
                    if (!"layout/activity_play_sound_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_play_sound is invalid. Received: " + tag);
                    }
                    Object bindingMap = FlashSoundBinding.INCLUDES;
                    // Twenty-nine slots with the includes map; slot 4 is the included
                    // AbstractShimmerBinding, later read back as includeNative.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 29, FlashSoundBinding.INCLUDES, FlashSoundBinding.VIEWS);
                    ImageView imageView8 = (ImageView) objs[8];
                    CardView cardView12 = (CardView) objs[12];
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    FrameLayout frameLayout2 = (FrameLayout) objs[2];
                    AppCompatImageView imageView6 = (AppCompatImageView) objs[6];
                    AppCompatImageView imageView10 = (AppCompatImageView) objs[10];
                    View view3 = (View) objs[3];
                    View view27 = (View) objs[27];
                    LinearLayoutCompat linearLayout28 = (LinearLayoutCompat) objs[28];
                    LinearLayout linearLayout13 = (LinearLayout) objs[13];
                    LottieAnimationView animationView9 = (LottieAnimationView) objs[9];
                    RecyclerView recyclerView11 = (RecyclerView) objs[11];
                    RelativeLayout relativeLayout5 = (RelativeLayout) objs[5];
                    SeekBar seekBar21 = (SeekBar) objs[21];
                    AbstractShimmerBinding shimmerBinding4 = (AbstractShimmerBinding) objs[4];
                    Switch switchView15 = (Switch) objs[15];
                    Switch switchView19 = (Switch) objs[19];
                    Switch switchView17 = (Switch) objs[17];
                    LinearLayout linearLayout14 = (LinearLayout) objs[14];
                    LinearLayout linearLayout18 = (LinearLayout) objs[18];
                    LinearLayout linearLayout16 = (LinearLayout) objs[16];
                    TextView textView23 = (TextView) objs[23];
                    TextView textView25 = (TextView) objs[25];
                    TextView textView26 = (TextView) objs[26];
                    TextView textView24 = (TextView) objs[24];
                    TextView textView22 = (TextView) objs[22];
                    TextView textView7 = (TextView) objs[7];
                    TextView textView20 = (TextView) objs[20];
                    FlashSoundBinding binding = new FlashSoundBinding(null, view, imageView8, frameLayout1, frameLayout2,
                            imageView6, imageView10, view3, view27, animationView9, recyclerView11, seekBar21,
                            shimmerBinding4, switchView15, switchView19, switchView17, textView23, textView25, textView26,
                            textView24, textView7);
                    // This binding class names its flag field dirtyFlags rather than mDirtyFlags;
                    // both are set to -1L the same way.
                    binding.dirtyFlags = -1L;
                    // frameLayout and frBanner are the FrameLayouts from slots 1 and 2.
                    binding.frameLayout.setTag(null);
                    binding.frBanner.setTag(null);
                    ((ConstraintLayout) objs[0]).setTag(null);
                    ViewDataBinding included = binding.includeNative;
                    // The included native layout binding may be null and is linked only when
                    // present.
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 7: {
                    if (!"layout/activity_splash_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    }
                    Object bindingMap = VideoLayoutBinding.VIEWS;
                    // Two slots: the root at 0 and a VideoLayout at 1.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 2, null, VideoLayoutBinding.VIEWS);
                    VideoLayout videoLayout1 = (VideoLayout) objs[1];
                    // This constructor takes no views from the array, only the root, 0 and null.
                    VideoLayoutBinding binding = new VideoLayoutBinding(view, 0, null);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 8: {
                    if (!"layout/activity_use_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_use is invalid. Received: " + tag);
                    }
                    Object bindingMap = NativePermissionBinding.INCLUDES;
                    // Eleven slots with the includes map; slot 2 is the included ShimmerBinding
                    // read back below as shimmer.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 11, NativePermissionBinding.INCLUDES, NativePermissionBinding.VIEWS);
                    CardView cardView6 = (CardView) objs[6];
                    CardView cardView7 = (CardView) objs[7];
                    CardView cardView8 = (CardView) objs[8];
                    CardView cardView9 = (CardView) objs[9];
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    AppCompatImageView imageView4 = (AppCompatImageView) objs[4];
                    ShimmerBinding shimmerBinding2 = (ShimmerBinding) objs[2];
                    RelativeLayout relativeLayout10 = (RelativeLayout) objs[10];
                    RelativeLayout relativeLayout3 = (RelativeLayout) objs[3];
                    TextView textView5 = (TextView) objs[5];
                    NativePermissionBinding binding = new NativePermissionBinding(null, view, frameLayout1, imageView4,
                            shimmerBinding2);
                    binding.dirtyFlags = -1L;
                    // container is the FrameLayout from slot 1.
                    binding.container.setTag(null);
                    ViewDataBinding included = binding.shimmer;
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    ((ConstraintLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 9: {
                    if (!"layout/ads_shimmer_native_permission_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for ads_shimmer_native_permission is invalid. Received: " + tag);
                    }
                    Object bindingMap = NativeAdBinding.VIEWS;
                    // Eight slots, with the ShimmerFrameLayout root at slot 0 and a MediaView at
                    // slot 7.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 8, null, NativeAdBinding.VIEWS);
                    TextView textView5 = (TextView) objs[5];
                    ImageView imageView3 = (ImageView) objs[3];
                    TextView textView6 = (TextView) objs[6];
                    Button button2 = (Button) objs[2];
                    TextView textView4 = (TextView) objs[4];
                    MediaView mediaView7 = (MediaView) objs[7];
                    RelativeLayout relativeLayout1 = (RelativeLayout) objs[1];
                    ShimmerFrameLayout shimmerLayout0 = (ShimmerFrameLayout) objs[0];
                    NativeAdBinding binding = new NativeAdBinding(null, view, shimmerLayout0);
                    binding.dirtyFlags = -1L;
                    // shimmerLayout is slot 0, the root itself, so this clears the root's plain
                    // tag.
                    binding.shimmerLayout.setTag(null);
                    // The binding is stored under the keyed tag R.id.dataBinding directly instead
                    // of through setRootTag; keyed tags are separate from the plain tag cleared
                    // just above.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 10: {
                    if (!"layout/dialog_permission_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
                    }
                    Object bindingMap = PermissionDialogBinding.VIEWS;
                    // Five slots; the constructor keeps the TextViews from slots 4 and 3.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 5, null, PermissionDialogBinding.VIEWS);
                    ImageView imageView1 = (ImageView) objs[1];
                    TextView textView4 = (TextView) objs[4];
                    TextView textView3 = (TextView) objs[3];
                    TextView textView2 = (TextView) objs[2];
                    PermissionDialogBinding binding = new PermissionDialogBinding(null, view, textView4, textView3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 11: {
                    if (!"layout/dialog_rating_app_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_rating_app is invalid. Received: " + tag);
                    }
                    Object bindingMap = RateUsBinding.VIEWS;
                    // Fourteen slots, including three Guidelines at slots 1 to 3; seven of the
                    // views are passed to the constructor.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 14, null, RateUsBinding.VIEWS);
                    TextView textView13 = (TextView) objs[13];
                    TextView textView12 = (TextView) objs[12];
                    CardView cardView6 = (CardView) objs[6];
                    EditText editText11 = (EditText) objs[11];
                    Guideline guideline1 = (Guideline) objs[1];
                    Guideline guideline2 = (Guideline) objs[2];
                    Guideline guideline3 = (Guideline) objs[3];
                    ImageView imageView4 = (ImageView) objs[4];
                    ImageView imageView5 = (ImageView) objs[5];
                    RatingBar ratingBar9 = (RatingBar) objs[9];
                    TextView textView10 = (TextView) objs[10];
                    TextView textView8 = (TextView) objs[8];
                    TextView textView7 = (TextView) objs[7];
                    RateUsBinding binding = new RateUsBinding(null, view, textView13, textView12, editText11, imageView5,
                            ratingBar9, textView8, textView7);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 12: {
                    if (!"layout/dialog_tap_to_active_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_tap_to_active is invalid. Received: " + tag);
                    }
                    Object bindingMap = TapShowcaseBinding.VIEWS;
                    // Five slots; the root at slot 0 is a LinearLayout, so that is the type cast
                    // when its tag is cleared.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 5, null, TapShowcaseBinding.VIEWS);
                    LottieAnimationView animationView3 = (LottieAnimationView) objs[3];
                    RelativeLayout relativeLayout1 = (RelativeLayout) objs[1];
                    ImageView imageView4 = (ImageView) objs[4];
                    View view2 = (View) objs[2];
                    TapShowcaseBinding binding = new TapShowcaseBinding(null, view, animationView3, view2);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 13: {
                    if (!"layout/fragment_clapping_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_clapping is invalid. Received: " + tag);
                    }
                    Object bindingMap = SoundSettingsBinding.INCLUDES;
                    // Ten slots with the includes map; the root at slot 0 is a NestedScrollView,
                    // and slot 2 holds the included AbstractShimmerBinding.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 10, SoundSettingsBinding.INCLUDES, SoundSettingsBinding.VIEWS);
                    LottieAnimationView animationView5 = (LottieAnimationView) objs[5];
                    RelativeLayout relativeLayout3 = (RelativeLayout) objs[3];
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    ImageView imageView6 = (ImageView) objs[6];
                    RecyclerView recyclerView8 = (RecyclerView) objs[8];
                    RecyclerView recyclerView9 = (RecyclerView) objs[9];
                    AbstractShimmerBinding shimmerBinding2 = (AbstractShimmerBinding) objs[2];
                    View view4 = (View) objs[4];
                    TextView textView7 = (TextView) objs[7];
                    SoundSettingsBinding binding = new SoundSettingsBinding(null, view, animationView5, frameLayout1,
                            imageView6, recyclerView8, recyclerView9, shimmerBinding2, view4, textView7);
                    binding.dirtyFlags = -1L;
                    // frAds is the FrameLayout from slot 1.
                    binding.frAds.setTag(null);
                    ((NestedScrollView) objs[0]).setTag(null);
                    ViewDataBinding included = binding.layoutNative;
                    // layoutNative is the included binding from slot 2; it is linked only when not
                    // null.
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 14: {
                    if (!"layout/fragment_setting_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                    }
                    Object bindingMap = FlashSettingsBinding.VIEWS;
                    // Thirty-two slots, the most of any layout here; the root at slot 0 is a
                    // LinearLayout.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 32, null, FlashSettingsBinding.VIEWS);
                    LinearLayout linearLayout18 = (LinearLayout) objs[18];
                    LinearLayout linearLayout7 = (LinearLayout) objs[7];
                    LinearLayout linearLayout10 = (LinearLayout) objs[10];
                    LinearLayout linearLayout24 = (LinearLayout) objs[24];
                    LinearLayout linearLayout13 = (LinearLayout) objs[13];
                    LinearLayout linearLayout21 = (LinearLayout) objs[21];
                    LinearLayout linearLayout27 = (LinearLayout) objs[27];
                    RadioButton radioButton20 = (RadioButton) objs[20];
                    RadioButton radioButton9 = (RadioButton) objs[9];
                    RadioButton radioButton12 = (RadioButton) objs[12];
                    RadioButton radioButton26 = (RadioButton) objs[26];
                    RadioButton radioButton15 = (RadioButton) objs[15];
                    RadioButton radioButton23 = (RadioButton) objs[23];
                    RadioButton radioButton29 = (RadioButton) objs[29];
                    LinearLayout linearLayout5 = (LinearLayout) objs[5];
                    LinearLayout linearLayout1 = (LinearLayout) objs[1];
                    LinearLayout linearLayout30 = (LinearLayout) objs[30];
                    LinearLayout linearLayout16 = (LinearLayout) objs[16];
                    RadioGroup radioGroup6 = (RadioGroup) objs[6];
                    RadioGroup radioGroup17 = (RadioGroup) objs[17];
                    SeekBar seekBar2 = (SeekBar) objs[2];
                    Switch switchView4 = (Switch) objs[4];
                    LinearLayout linearLayout3 = (LinearLayout) objs[3];
                    TextView textView19 = (TextView) objs[19];
                    TextView textView8 = (TextView) objs[8];
                    TextView textView11 = (TextView) objs[11];
                    TextView textView25 = (TextView) objs[25];
                    TextView textView31 = (TextView) objs[31];
                    TextView textView14 = (TextView) objs[14];
                    TextView textView22 = (TextView) objs[22];
                    TextView textView28 = (TextView) objs[28];
                    // Of the thirty-one views cast above, eleven are passed: the seven
                    // RadioButtons, the LinearLayout from slot 30, the SeekBar, the Switch and the
                    // TextView from slot 31.
                    FlashSettingsBinding binding = new FlashSettingsBinding(null, view, radioButton20, radioButton9,
                            radioButton12, radioButton26, radioButton15, radioButton23, radioButton29, linearLayout30,
                            seekBar2, switchView4, textView31);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 15: {
                    if (!"layout/item_language_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                    }
                    Object bindingMap = LanguageItemBinding.viewIds;
                    // Five slots; the CheckBox comes from slot 4, and the CircleImageView from
                    // slot 2.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 5, null, LanguageItemBinding.viewIds);
                    CheckBox checkBox = (CheckBox) objs[4];
                    ConstraintLayout constraintLayout1 = (ConstraintLayout) objs[1];
                    CircleImageView circleImageView = (CircleImageView) objs[2];
                    TextView textView3 = (TextView) objs[3];
                    LanguageItemBinding binding = new LanguageItemBinding(null, view, checkBox, circleImageView, constraintLayout1, textView3);
                    binding.dirtyFlags = -1L;
                    ((ConstraintLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 16: {
                    if (!"layout/item_on_boarding_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_on_boarding is invalid. Received: " + tag);
                    }
                    Object bindingMap = GuideItemBinding.viewIds;
                    // Four slots, the RelativeLayout root at 0 and three views from slots 1 to 3,
                    // all passed to the constructor.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 4, null, GuideItemBinding.viewIds);
                    ImageView imageView1 = (ImageView) objs[1];
                    TextView textView3 = (TextView) objs[3];
                    TextView textView2 = (TextView) objs[2];
                    GuideItemBinding binding = new GuideItemBinding(null, view, imageView1, textView3, textView2);
                    binding.dirtyFlags = -1L;
                    ((RelativeLayout) objs[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 17: {
                    if (!"layout/item_sound_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
                    }
                    Object bindingMap = SoundItemBinding.viewIds;
                    // Three slots; slot 0, the LinearLayout root, is passed to the constructor as
                    // well.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 3, null, SoundItemBinding.viewIds);
                    ImageView imageView1 = (ImageView) objs[1];
                    TextView textView2 = (TextView) objs[2];
                    LinearLayout linearLayout0 = (LinearLayout) objs[0];
                    SoundItemBinding binding = new SoundItemBinding(null, view, imageView1, textView2, linearLayout0);
                    binding.dirtyFlags = -1L;
                    // itemRoot is index 0, the root itself. Its layout tag is cleared before the
                    // binding is stored on the same view.
                    binding.itemRoot.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 18: {
                    if (!"layout/item_sound_play_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_sound_play is invalid. Received: " + tag);
                    }
                    Object bindingMap = SoundPlayBinding.viewIds;
                    // Two slots, the LinearLayout root at 0 and an ImageView at 1.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 2, null, SoundPlayBinding.viewIds);
                    ImageView imageView1 = (ImageView) objs[1];
                    LinearLayout linearLayout0 = (LinearLayout) objs[0];
                    SoundPlayBinding binding = new SoundPlayBinding(null, view, imageView1, linearLayout0);
                    binding.dirtyFlags = -1L;
                    // layoutSoundPlay is slot 0, the root, so its plain tag is cleared before the
                    // binding is stored under R.id.dataBinding.
                    binding.layoutSoundPlay.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 19: {
                    if (!"layout/layout_native_home_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for layout_native_home is invalid. Received: " + tag);
                    }
                    Object bindingMap = AdsBinding.includedLayouts;
                    // Only the includes map is given, with null for the view id map; slot 2 comes
                    // back as the included AbstractShimmerBinding.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 3, AdsBinding.includedLayouts, null);
                    FrameLayout frameLayout1 = (FrameLayout) objs[1];
                    AbstractShimmerBinding shimmerBinding2 = (AbstractShimmerBinding) objs[2];
                    AdsBinding binding = new AdsBinding(null, view, frameLayout1, shimmerBinding2);
                    binding.dirtyFlags = -1L;
                    // frameLayout is the FrameLayout from slot 1, cleared along with the
                    // LinearLayout root.
                    binding.frameLayout.setTag(null);
                    ((LinearLayout) objs[0]).setTag(null);
                    ViewDataBinding included = binding.includedLayout;
                    // includedLayout is the binding from slot 2, linked only when present.
                    if (included != null) {
                        binding.setContainedBinding(included);
                    }
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                case 20: {
                    if (!"layout/shimmer_ads_small_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for shimmer_ads_small is invalid. Received: " + tag);
                    }
                    Object bindingMap = NativeAdBinding.VIEWS;
                    // Seven slots, 0 through 6, with the same view id map as the
                    // ads_shimmer_native_permission case; no slot 7 is read here.
                    Object[] objs = AppViewDataBinding.mapBindings(component, view, 7, null, NativeAdBinding.VIEWS);
                    TextView textView5 = (TextView) objs[5];
                    ImageView imageView3 = (ImageView) objs[3];
                    TextView textView6 = (TextView) objs[6];
                    Button button2 = (Button) objs[2];
                    TextView textView4 = (TextView) objs[4];
                    RelativeLayout relativeLayout1 = (RelativeLayout) objs[1];
                    ShimmerFrameLayout shimmerLayout0 = (ShimmerFrameLayout) objs[0];
                    NativeAdBinding binding = new NativeAdBinding(null, view, shimmerLayout0);
                    binding.dirtyFlags = -1L;
                    binding.shimmerLayout.setTag(null);
                    // As in the other ShimmerFrameLayout case, the binding goes onto the root
                    // under R.id.dataBinding.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                // Only values 1 to 20 occur in layoutIds, and each of them has a case above.
                default:
                    break;
            }
        }
        // Reached for layouts this mapper does not know.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views; it returns null for every layout id.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the layout is looked up.
        if (views.length == 0) {
            return null;
        }
        // As in the single-view overload, absent layout ids read as 0 and skip the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a null tag throws for a known layout.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for known layouts with a tag as well as for unknown ones.
        return null;
    }

    /**
     * The layout whose root carries tag, a tag of the form "layout/<name>_0". Any other tag, and
     * null, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the value also used for tags that are not in the table.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_sound_0" gives R.layout.item_sound, which layoutIds maps to 17 in
        // getDataBinder.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The name of a BR id. The layouts declare no variables, so only 0, "_all", is known; any other
     * id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * As a nested holder class, its static initializer runs on first access to sKeys, so this
     * table is built only when a BR id is first converted.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Key 0 is the single entry, named "_all".
            sKeys.put(0, "_all");
        }
    }

    /**
     * Keys here must match the tag strings checked in the switch cases; adding a layout takes an
     * entry here, an index in layoutIds and a case with that index.
     */
    private static class InnerLayoutIdLookup {
        // The same twenty layouts as layoutIds.
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // The key is the root's tag string and the value the layout resource id, the reverse
            // direction of the checks in getDataBinder.
            sKeys.put("layout/activity_alarm_0", R.layout.activity_alarm);
            sKeys.put("layout/activity_language_0", R.layout.activity_language);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
            sKeys.put("layout/activity_play_sound_0", R.layout.activity_play_sound);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_use_0", R.layout.activity_use);
            sKeys.put("layout/ads_shimmer_native_permission_0", R.layout.ads_shimmer_native_permission);
            sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
            sKeys.put("layout/dialog_rating_app_0", R.layout.dialog_rating_app);
            sKeys.put("layout/dialog_tap_to_active_0", R.layout.dialog_tap_to_active);
            sKeys.put("layout/fragment_clapping_0", R.layout.fragment_clapping);
            sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
            sKeys.put("layout/item_language_0", R.layout.item_language);
            sKeys.put("layout/item_on_boarding_0", R.layout.item_on_boarding);
            sKeys.put("layout/item_sound_0", R.layout.item_sound);
            sKeys.put("layout/item_sound_play_0", R.layout.item_sound_play);
            sKeys.put("layout/layout_native_home_0", R.layout.layout_native_home);
            sKeys.put("layout/shimmer_ads_small_0", R.layout.shimmer_ads_small);
        }
    }
}
