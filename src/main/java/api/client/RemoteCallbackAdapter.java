/*
 * Adapts a RequestHolder into a ud.o_2 callback that casts both arguments and calls le.t.i0 with
 * them.
 */
package api.client;

final class RemoteCallbackAdapter implements ud.o_2 {
    private final RequestHolder holder;

    RemoteCallbackAdapter(RequestHolder holder){
        this.holder = holder;
    }

    @Override
    public final void accept( Object api, Object tResultTask) {
        ((le.t)api).i0(holder, (ue.g_2)tResultTask);
    }
}
