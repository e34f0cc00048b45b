/*
 * Click listener shared through a single static instance that does nothing on click beyond reading
 * a static field of StatusFragment1.
 */
package app.recentstatus;

import android.view.View;

import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.StatusFragment1;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int requestCode = StatusFragment1.requestCode;
    }
}
