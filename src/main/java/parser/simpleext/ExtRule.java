/*
 * Describes one delimiter rule with a fixed length, an opening and a closing character, and a span
 * factory. Its a method accepts an opener and closer only when both runs reach the rule's length.
 * Its b method gathers the nodes reached from the opener up to the closer under a new
 * DelegatingNode that carries the factory.
 */
package parser.simpleext;

import by0.x_2;

import vs0.s_2;

class ExtRule implements ey0.a_2 {

    private final s_2 spansFactory;
    private final char delimiter;

    private final char wrapDelimiter;

    private final int length;

    ExtRule(
            char delimiter,
            char wrapDelimiter,
            int length,
            s_2 spansFactory) {

        this.delimiter = delimiter;
        this.wrapDelimiter = wrapDelimiter;
        this.length = length;
        this.spansFactory = spansFactory;
    }

    @Override
    public int a(
            ey0.b_2 opener,
            ey0.b_2 closer) {
        final int res;
        // For example, with length 2, an opener run of 3 and a closer run of 2 give 2, while a
        // closer run of 1 gives 0. The rule never uses more than its own length.
        if (opener.length() >= length && closer.length() >= length) {
            res = length;
        } else {
            res = 0;
        }
        return res;
    }

    @Override
    public void b(
            x_2 opener,
            x_2 closer,
            int delims) {

        // The factory travels inside the node, so the visitor can pick the span style later.
        final by0.s_2 node = new DelegatingNode(spansFactory);

        by0.s_2 next;
        by0.s_2 mark = opener.e();

        // The loop also stops at null, so if the closer is never reached, every remaining node is
        // handed to the new node.
        while (mark != null && mark != closer) {
            // для начала забираем следующую - это потому что следующим шагом
            //  будет перенос текущей в дочерний
            next = mark.e();
            // перенос текущей в дочерний бекам
            node.b(mark);
            mark = next;
        }
        // The new node, now holding the gathered children, is passed to opener.h only after the
        // loop has finished moving them.
        opener.h(node);
    }

    @Override
    public char e() {
        return delimiter;
    }

    @Override
    public int d() {
        return length;
    }

    @Override
    public char c() {
        return wrapDelimiter;
    }
}
