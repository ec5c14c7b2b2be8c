/*
 * Turns plain text added by the Markdown core into links. When configured, it registers a
 * text-added listener with CorePlugin. The listener runs Android's Linkify, or d4.c_2.b in legacy
 * mode, over each added literal. For every URLSpan found, it calls t.j on the visitor's builder
 * over the matching range. The link-kind bitmask and the legacy flag are fixed at construction and
 * read only inside configure, which picks the handler class.
 */
package app.markdown.linkify;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import by0.o_2;

import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.CoreProps;

import vs0.i_2;
import vs0.l_2;
import vs0.q_2;
import vs0.s_2;
import vs0.t;

public class LinkifyPlugin extends vs0.a_2 {

    /**
     * Same flow as LinkifyHandler with only the detection call swapped, so the span loop and the
     * offset math are shared.
     */
    private static class LegacyLinkifyHandler extends LinkifyHandler {

        LegacyLinkifyHandler(int linkifyMask) {
            super(linkifyMask);
        }

        @Override
        protected boolean addLinks(Spannable text, int linkifyMask) {
            return d4.c_2.b(text, linkifyMask);
        }
    }

    private static class LinkifyHandler implements CorePlugin.OnTextAddedListener {

        private final int linkifyMask;

        LinkifyHandler(int linkifyMask) {
            this.linkifyMask = linkifyMask;
        }

        @Override
        public void onTextAdded(
                l_2 visitor,
                String literal,
                int linkStart) {

            // The lookup keyed by o_2.class decides whether anything happens: when it yields null
            // the literal is left untouched and no link detection runs.
            final s_2 f = visitor.v()
                    .c()
                    .a(o_2.class);

            if (f != null) {

                // Detection works on a fresh copy of the literal, so the spans it adds carry
                // offsets relative to the literal, not to the builder.
                final Spannable text = new SpannableStringBuilder(literal);

                // A false result means no links were added, and the span scan is skipped.
                if (addLinks(text, linkifyMask)) {

                    final URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
                    if (spans != null
                            && spans.length > 0) {

                        // props and builder are read once and reused for every span in the loop.
                        final q_2 props = visitor.j();
                        final t builder = visitor.builder();

                        int next;

                        for (URLSpan span : spans) {

                            // props is set to this span's URL before f.a is called, so each call
                            // sees the current span's URL rather than the previous one.
                            CoreProps.e.d(props, span.getURL());

                            // Shifts from literal offsets to builder offsets: with linkStart 10
                            // and a span over literal characters 4 to 15, t.j gets 14 and 25.
                            next = linkStart + text.getSpanStart(span);

                            t.j(
                                    builder,
                                    f.a(visitor.v(), props),
                                    next,
                                    linkStart + text.getSpanEnd(span));
                        }
                    }
                }
            }
        }

        /**
         * Default detection through the platform Linkify; the legacy subclass overrides only this
         * method. The result tells whether any link was added.
         */
        protected boolean addLinks(Spannable text, int linkifyMask) {
            return Linkify.addLinks(text, linkifyMask);
        }
    }

    /**
     * OR-combination of Linkify flags, passed unchanged to whichever handler configure builds.
     */
    private final int linkMask;
    private final boolean legacyMode;

    /**
     * Platform Linkify with web, e-mail and phone links.
     */
    public static LinkifyPlugin createDefault() {
        return createWithLegacyMode(false);
    }

    /**
     * Creates a plugin that links web URLs, e-mail addresses and phone numbers.
     *
     * @param legacyMode links through the compat linkifier instead of {@link Linkify}
     */
    public static LinkifyPlugin createWithLegacyMode(boolean legacyMode) {
        return of(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS, legacyMode);
    }

    /**
     * Mask and flag are stored as given, with no checks; other combinations of Linkify constants
     * select other link kinds.
     */
    public static LinkifyPlugin of(int linkMask, boolean legacyMode) {
        return new LinkifyPlugin(linkMask, legacyMode);
    }

    LinkifyPlugin(int linkMask, boolean legacyMode) {
        this.linkMask = linkMask;
        this.legacyMode = legacyMode;
    }

    /**
     * A new handler is built each time the callback runs and is added to the CorePlugin it
     * receives; legacyMode picks the subclass.
     */
    @Override
    public void configure(i_2.b_2 builder) {
        builder.a(CorePlugin.class, new i_2.a_2<CorePlugin>() {
            @Override
            public void a(CorePlugin core) {
                final CorePlugin.OnTextAddedListener handler;
                if (legacyMode) {
                    handler = new LegacyLinkifyHandler(linkMask);
                } else {
                    handler = new LinkifyHandler(linkMask);
                }
                core.addOnTextAddedListener(handler);
            }
        });
    }
}
