/*
 * Stand-in for the host platform's languages; get() is the language of the current request.
 */
package kd.bos.lang;

import kd.bos.context.RequestContext;

public enum Lang {
    zh_CN, en_US;

    public static Lang get() {
        RequestContext context = RequestContext.get();
        return context == null ? zh_CN : context.getLang();
    }
}
