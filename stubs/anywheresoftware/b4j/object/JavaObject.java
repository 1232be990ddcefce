// Stand-in for B4A's JavaObject library: written for this project from its callers.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.BA;

/** Calls any public method of an object, or a static method of a class, by name. */
public class JavaObject {
    private Object object;
    private Class<?> staticClass;

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void InitializeContext(BA ba) {
        object = ba.context;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        staticClass = Class.forName(className);
        object = null;
        return this;
    }

    /** Boxed arguments reach primitive parameters; a null argument matches any object parameter. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Class<?> cls = object != null ? object.getClass() : staticClass;
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args)
                    && (object != null || Modifier.isStatic(m.getModifiers())))
                return m.invoke(object, args);
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        // A null args array throws here, while B4A's JavaObject takes null as no arguments.
        if (params.length != args.length)
            return false;
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i].isPrimitive() ? MethodType.methodType(params[i]).wrap().returnType() : params[i];
            if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
