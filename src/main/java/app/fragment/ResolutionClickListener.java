/*
 * Click handler for a resolution button: each click tries to start the stored intent from the
 * stored context.
 */
package app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Starts the error's resolution intent; a device with nothing to handle it only logs.
 */
public final class ResolutionClickListener implements View.OnClickListener {
    private final Context context;
    private final Intent intent;

    public ResolutionClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Only ActivityNotFoundException is caught and logged under the DelegateFragment tag;
            // any other exception from startActivity propagates out of onClick.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("DelegateFragment", "Failed to start resolution intent", e);
        }
    }
}
