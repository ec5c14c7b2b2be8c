package parser.simpleext;

import by0.e_2;
import by0.z_2;

import vs0.s_2;

// нужен только чтобы я мог положить в него то, что нужно сделать с его детьми....
class DelegatingNode extends e_2 {

    /**
     * Kept so the visitor can build the span for this node's children.
     */
    private final s_2 delegate;

    DelegatingNode(s_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(z_2 visitor) {
        visitor.x(this);
    }


    s_2 getDelegate() {
        return delegate;
    }
}
