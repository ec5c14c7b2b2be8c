/*
 * Lets callers register delimiter rules with withRule, then gives them to the parser in
 * configureParser and registers a DelegatingNode visitor in configureVisitor. configureParser
 * calls build, which locks the builder. A withRule call or a second configureParser call after
 * that throws IllegalStateException.
 */
package parser.simpleext;

import vs0.l_2;
import vs0.s_2;
import vs0.t;

public class SimpleExtPlugin extends vs0.a_2 {

    public static SimpleExtPlugin create(

    ) {
        return new SimpleExtPlugin();
    }

    private final ExtBuilder builder;

    SimpleExtPlugin() {
        this.builder = new ExtBuilder();
    }

    public SimpleExtPlugin withRule(
            int length,
            char delimiter,
            char wrapDelimiter,
            s_2 factory) {

        // Returns this so several rules can be chained before configuration.
        builder.addRule(length, delimiter, wrapDelimiter, factory);
        return this;
    }

    @Override
    public void configureParser(cy0.d_2.b_2 builder) {
        // Every rule registered so far is added; rules added later are rejected by the builder.
        for (ey0.a_2 rule : this.builder.build()) {
            builder.g(rule);
        }
    }

    @Override
    public void configureVisitor(l_2.b_2 builder) {
        builder.a(
                DelegatingNode.class,
                new l_2.c_2<DelegatingNode>() {
                    @Override
                    public void visit(l_2 mr, DelegatingNode node) {

                        // The start is read before the node is handled and the end after it. If
                        // the length goes from 5 to 12, the span covers 5 to 12.
                        final int start = mr.length();
                        cardpayment.di.C(node);

                        // прям тут мы теперь сразу и создадим парцл спус... и добавим в бильдер...
                        s_2 factory = node.getDelegate();
                        // The span kind is produced by the rule's own factory, so each rule can
                        // style its range differently.
                        Object spanKind = factory.a(mr.v(), mr.j());

                        t.j(
                                mr.builder(),
                                spanKind,
                                start,
                                mr.length()
                        );
                    }
                }
        );
    }

}
