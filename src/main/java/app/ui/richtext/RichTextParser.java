/*
 * Scans the text with one regular expression, copies the plain stretches between matches, and
 * wraps each match's inner text in a clickable span that routes through ARouter.
 */
package app.ui.richtext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sixjuneseq.nodesle.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns "[jump=N ext=0 colorType=0]text[/jump]" markup into text whose linked part opens the
 * document screen (/app/article) with jumpType N.
 */
public class RichTextParser {

    /**
     * Only the digits after "jump=" are captured; other attributes up to "]" are ignored. DOTALL
     * lets linked text span lines, and the lazy group ends at the first [/jump].
     */
    private static final Pattern JUMP = Pattern.compile("\\[jump=(\\d+)[^\\]]*\\](.*?)\\[/jump\\]", Pattern.DOTALL);

    /** The documents the links name, by the number they carry. */
    public enum PactType {
        USER_PACT(7), PRO_PACT(8);

        private final int value;

        PactType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Links are drawn in the app colour, underlined when underline is true. */
    public static CharSequence parse(Context context, String text, boolean underline) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = JUMP.matcher(text);
        // End of the previous match in text, so the plain text between matches is copied exactly
        // once.
        int last = 0;
        int linkColor = context.getResources().getColor(R.color.appColor);
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            // Taken after the prefix is appended, so the span covers only the link text. For "Read
            // [jump=7 ext=0]Terms[/jump]" it covers 5 to 10 of "Read Terms", and a click sends
            // jumpType 7.
            int start = builder.length();
            builder.append(matcher.group(2));
            int jumpType = Integer.parseInt(matcher.group(1));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    ARouter.getInstance().build("/app/article").withInt("jumpType", jumpType).navigation(context);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(underline);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        // Copies the tail after the last match; text with no markup comes back whole and unlinked.
        builder.append(text, last, text.length());
        return builder;
    }
}
