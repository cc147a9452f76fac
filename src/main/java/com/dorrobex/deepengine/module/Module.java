/*
 * Base for modules created from a class name and params, identified by getType and callable by
 * method name.
 */
package com.dorrobex.deepengine.module;

import com.dorrobex.a.c.o;
import com.dorrobex.a.c_2;
import com.dorrobex.a.d_2;
import com.dorrobex.a.f.b;

public abstract class Module<T> extends b<T> {
    public Module(d_2 engine) {
        super(engine);
    }

    public abstract T create(String className, c_2 param);
    public void destroy(T module){

    }
    public abstract String getType();

    public Object call(T module, String methodName, c_2 param, o callback){
        // By default every call returns null; subclasses dispatch on methodName.
        return null;
    }


    @Override
    public final void set(T module, c_2 propSet) {
        super.set(module, propSet);
    }
}
