/*
 * Wraps one Android Intent, set once in the constructor and read back through getIntent.
 */
package app.campaign;

import android.content.Intent;

public class IntentHolder {

    private Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return this.intent;
    }
}
