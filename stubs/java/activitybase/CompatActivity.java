// Stand-in for androidx.appcompat.app.AppCompatActivity under a second obfuscated name: compat.CompatActivity.
package activitybase;

public class CompatActivity extends compat.CompatActivity {
}
