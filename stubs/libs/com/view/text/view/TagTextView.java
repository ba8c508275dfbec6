// Stand-in for TagTextView (not served here): a TextView that draws given views as image tags inside its text.
package com.view.text.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class TagTextView extends AppCompatTextView {
    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView addTag(View view) {
        return addTag(view, 0);
    }

    public TagTextView addTag(View view, int position) {
        return addTag(view, position, ImageSpan.ALIGN_BASELINE, 0, 0);
    }

    /** verticalAlignment as ImageSpan's (0 bottom, 1 baseline, 2 center); margins in px around the tag. */
    public TagTextView addTag(View view, int position, int verticalAlignment, int marginLeft, int marginRight) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w + marginLeft + marginRight, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(marginLeft, 0);
        view.draw(canvas);
        SpannableStringBuilder text = new SpannableStringBuilder(getText());
        int at = Math.max(0, Math.min(position, text.length()));
        text.insert(at, " ");
        text.setSpan(new ImageSpan(getContext(), bitmap, verticalAlignment), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
        return this;
    }
}
