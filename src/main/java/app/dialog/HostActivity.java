package app.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base that BaseActivity and the ad code share.
 */
public abstract class HostActivity extends AppCompatActivity {
}
