// Stand-in for Glide's request manager retriever: a request manager for a context.
package c.b.a;

import android.content.Context;

public class RequestManagerRetriever {

    public RequestManager c(Context context) {
        return new RequestManager(context);
    }
}
