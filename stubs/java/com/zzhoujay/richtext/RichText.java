/*
 * Stand-in for RichText (com.zzhoujay.richtext), a library no registry serves.
 * Written from its callers in this app.
 */
package com.zzhoujay.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows HTML in a TextView through Html.fromHtml. Each image is drawn as a grey placeholder
 * square and, when a listener is set, is clickable.
 */
public class RichText {

    private final String html;
    private OnImageClickListener imageClickListener;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        final int size = (int) (48 * textView.getResources().getDisplayMetrics().density);
        // Every image is drawn here as a light grey square of 48 dp, whatever its source says, so
        // nothing is downloaded. The RichText library loads the image at that source and shows it
        // in place of the tag.
        Html.ImageGetter placeholder = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = new ColorDrawable(Color.LTGRAY);
                drawable.setBounds(0, 0, size, size);
                return drawable;
            }
        };
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, placeholder, null));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (imageClickListener != null) {
                        imageClickListener.imageClicked(urls, position, widget);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
