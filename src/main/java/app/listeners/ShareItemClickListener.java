/*
 * Two share actions chosen by variant. Variant 0 sends the tapped string from a FontAdapter's list
 * as plain text through an ACTION_SEND intent bound to one package. Any other value asks a
 * duplicate-document adapter to share the file at the captured position. An exception thrown
 * inside either try block ends in a short toast rather than a crash.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.duplicate.ui.DocumentDuplicateAdapter;

public final class ShareItemClickListener implements View.OnClickListener {
    public final int variant;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ShareItemClickListener(RecyclerView.Adapter adapter, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int currentVariant = this.variant;
        RecyclerView.Adapter target = this.adapter;
        switch (currentVariant) {
            case 0:
                FontAdapter shareTextHost = (FontAdapter) target;
                int textPosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareTextHost, "this$0");
                // checkNotNullExpressionValue throws if the list entry is null, so a null string
                // never reaches the intent.
                String text = shareTextHost.list.get(textPosition);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "list.get(position)");
                // setPackage limits the intent to that one app; if no activity matches,
                // startActivity throws ActivityNotFoundException, which the catch turns into the
                // toast.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setType("text/plain");
                    intent.setPackage("com.whatsapp");
                    shareTextHost.context.startActivity(Intent.createChooser(intent, ""));
                    shareTextHost.context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(shareTextHost.context, "whatsapp_not_intsalled", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Any variant other than 0 reaches this branch.
                DocumentDuplicateAdapter documentDuplicateAdapter = (DocumentDuplicateAdapter) target;
                int filePosition = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentDuplicateAdapter, "this$0");
                // Any failure, including a position that is out of range, is reported with a
                // toast.
                try {
                    documentDuplicateAdapter.shareFile(documentDuplicateAdapter.files.get(filePosition).file);
                    return;
                } catch (Exception e) {
                    Toast.makeText(view.getContext(), "Unable to share file", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
