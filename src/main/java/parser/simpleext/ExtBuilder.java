/*
 * Collects delimiter rules for SimpleExtPlugin and hands them out once. addRule appends an
 * ExtRule, and build marks the builder as built and returns the list. After that, any addRule or
 * build call throws IllegalStateException.
 */
package parser.simpleext;

import java.util.ArrayList;
import java.util.List;

import vs0.s_2;

class ExtBuilder {

    private final List<ey0.a_2> rules;
    private boolean built;

    ExtBuilder() {
        this.rules = new ArrayList<>(2);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException(
                    "SimpleExtBuilder is already built, do not mutate " +
                            "SimpleExtPlugin after configuration is finished"
            );
        }
    }

    void addRule(
            int length,
            char delimiter,
            char wrapDelimiter,
            // какой-то экшен, который просто задаёт стиль для спаны
            s_2 factory) {

        checkNotBuilt();

        // addRule takes length first, but ExtRule's constructor takes it third, after the two
        // delimiter characters.
        rules.add(new ExtRule(delimiter, wrapDelimiter, length, factory));
    }

    /**
     * A second call throws, because checkNotBuilt runs before built is set.
     */
    List<ey0.a_2> build() {
        checkNotBuilt();
        this.built = true;
        return rules;
    }
}
