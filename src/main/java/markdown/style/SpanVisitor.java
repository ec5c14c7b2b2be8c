/*
 * Visits a node by reading the renderer's length before rendering the children, then passing that
 * starting length to setSpansForNode after them, all between beforeVisit and afterVisit.
 */
package markdown.style;

import by0.MarkdownNode;

import vs0.MarkdownRenderer;

public class SpanVisitor implements MarkdownRenderer.NodeVisitor<MarkdownNode> {

    @Override
    public void visit(MarkdownRenderer renderer, MarkdownNode node) {
        renderer.beforeVisit(node);
        int length = renderer.length();
        renderer.visitChildren(node);
        renderer.setSpansForNode(node, length);
        renderer.afterVisit(node);
    }
}
