#!/usr/bin/env bash
# Runs from Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin has copied every AAR into target/aars/{main,test}/.
#  1. puts each AAR's classes.jar (+ libs/*.jar) into target/classes | target/test-classes
#  2. copies app + AAR res/ dirs, rewrites the few aapt2-only constructs aapt v1 rejects
#  3. runs Debian's aapt (v1) -> R.java for the app and every library package,
#     target/resources.ap_ (binary resources + binary manifest) for Robolectric
#  4. writes com/android/tools/test_config.properties for Robolectric
# usage: android-prepare.sh <basedir> <target dir> <app package>
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

AARS=$TARGET/aars
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
# maven-dependency-plugin:copy-dependencies left target/aars/{main,test}/*.aar; unzip each once
for aar in "$AARS"/main/*.aar "$AARS"/test/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
done

# ---- 1. classes ------------------------------------------------------------
extract_classes() {  # $1 = aar dir root, $2 = destination
  local d jar
  for d in "$1"/*/; do
    for jar in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' 2>&1 | grep -v 'caution: excluded filename not matched' || true; }
    done
  done
  return 0
}
[ -d "$AARS/main" ] && extract_classes "$AARS/main" "$TARGET/classes"
[ -d "$AARS/test" ] && extract_classes "$AARS/test" "$TARGET/test-classes"

# ---- 2. resources ----------------------------------------------------------
RES=$TARGET/aapt/res
rm -rf "$TARGET/aapt"; mkdir -p "$RES"
S_ARGS=(-S "$BASE/src/main/res")
PKGS=()
# library order = overlay priority after the app (first wins); material before appcompat/core
for d in $(ls -d "$AARS"/main/*/ | grep '/material-'; ls -d "$AARS"/main/*/ | grep -v '/material-'); do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$name"
    S_ARGS+=(-S "$RES/$name")
  fi
  # library package needs an R class if its R.txt lists symbols
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  fi
done

# aapt2-only syntax -> aapt v1 syntax (values files of libraries only)
VALS=$(find "$RES" -path '*/values*' -name '*.xml')
if [ -n "$VALS" ]; then
  # shellcheck disable=SC2086
  sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
    $VALS
  # inline <macro name="m">value</macro> into every @macro/m reference, then drop the macros
  MACROS=$(grep -l '<macro ' $VALS || true)
  if [ -n "$MACROS" ]; then
    script=$TARGET/aapt/macros.sed
    grep -h -o '<macro name="[^"]*">[^<]*</macro>' $MACROS \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s~@macro/\1([^a-zA-Z0-9_]|$)~\2\\1~g#' > "$script"
    grep -rl '@macro/' "$RES" | xargs -r sed -i -E -f "$script"
    sed -i -E '/<macro name=.*<\/macro>/d' $MACROS
  fi
fi
# aapt v1 cannot resolve a forward @id/x to an @+id/x later in the same file: declare all ids
mkdir -p "$TARGET/aapt/ids/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASE/src/main/res" "$RES" | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$TARGET/aapt/ids/values/ids.xml"
S_ARGS+=(-S "$TARGET/aapt/ids")

# ---- 3. aapt -----------------------------------------------------------------
GEN=$TARGET/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
A_ARGS=()
[ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")
rm -f "$TARGET/resources.ap_"
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 30 \
  -M "$BASE/src/main/AndroidManifest.xml" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" \
  --output-text-symbols "$TARGET/aapt" -F "$TARGET/resources.ap_" > "$TARGET/aapt/aapt.log" 2>&1 || rc=$?
grep -v -E '^max res [0-9]+, skipping|^warning: string .* has no default translation' "$TARGET/aapt/aapt.log" || true
[ $rc -eq 0 ] && [ -f "$TARGET/resources.ap_" ] || { echo "aapt failed (rc=$rc)" >&2; exit 1; }

# The app's R holds every merged resource. Each library package gets a tiny R whose nested
# classes extend the app's (JVM field resolution walks superclasses, so library bytecode's
# getstatic androidx/appcompat/R$attr.x finds the app's constant). The app's nested classes
# must therefore not be final.
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i -E 's/^(\s*)public static final class ([a-z_]+) \{/\1public static class \2 {/' "$APP_R"
TYPES=$(sed -n -E 's/^\s*public static class ([a-z_]+) \{.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"
    echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$out"
done

# ---- 4. Robolectric config ----------------------------------------------------
CFG=$TARGET/test-classes/com/android/tools
mkdir -p "$CFG"
{ echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$TARGET/resources.ap_"
  [ -d "$BASE/src/main/assets" ] && echo "android_merged_assets=$BASE/src/main/assets"
  echo "android_custom_package=$APP_PKG"; } > "$CFG/test_config.properties"
echo "android-prepare: $(ls "$AARS"/main/*.aar | wc -l) main AARs, R for ${#PKGS[@]} library packages, $(du -h "$TARGET/resources.ap_" | cut -f1) resources.ap_"
