/*
 * Handler type that Component.getComponentHandler returns; it only forwards the engine upward.
 */
package com.dorrobex.deepengine.module;

import com.dorrobex.a.d_2;
import com.dorrobex.a.h.e_2;

/**
 * 这个类对应于前端的Component对象，通过该对象前端可以跟组件进行异步通信。
 */

public class ComponentHandler<T> extends e_2 {
    public ComponentHandler(d_2 engine) {
        super(engine);
    }
}
