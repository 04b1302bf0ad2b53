// Stand-in: subclassed anonymously so that its type argument names the capability's type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType p)) throw new IllegalStateException("CapabilityToken needs a type argument");
        Type arg = p.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType pa) arg = pa.getRawType();
        return arg.getTypeName();
    }
}
