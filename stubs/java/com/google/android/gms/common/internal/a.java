// Stand-in for the Play services client base (BaseGmsClient): keeps its scopes, its failure bridge and the last service request.
package com.google.android.gms.common.internal;

import java.util.Set;

import connection.ConnectionBridge;

public class a {
    /** The scopes the client asks for. */
    public Set x;
    /** Where connection failures go, when attached. */
    public ConnectionBridge o;
    /** The scopes of the last remote service request; the stand-in has no service broker to send it to. */
    public Set requestedScopes;

    /** Asks for the remote service (getRemoteService) with these scopes. */
    public void g(Object accountAccessor, Set scopes) {
        requestedScopes = scopes;
    }
}
