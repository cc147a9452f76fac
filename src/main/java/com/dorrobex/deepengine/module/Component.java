/*
 * Base for view components: subclasses build a View from props in createView, name their type, and
 * may supply a ComponentHandler, which the final getProHandler hands to the superclass; set is
 * final and only defers to the inherited version.
 */
package com.dorrobex.deepengine.module;

import android.view.View;

import com.dorrobex.a.c_2;
import com.dorrobex.a.d_2;
import com.dorrobex.a.e.g;
import com.dorrobex.a.h.f;

public abstract class Component<T extends View> extends f<T> {
    public Component(d_2 engine) {
        super(engine);
    }

    public abstract T createView(c_2 props);

    @Override
    public void destroy(View component) {

    }

    /**
     * 组件类型，用于前端创建组件时区分需要使用哪个组件控制类创建一个不同类型的组件，以及前端调用该组件接口时需要获取对应的处理接口
     *
     * @return 组件类型
     */
    public abstract String getType();

    /**
     * 当组件创建完成之后调用
     * @param type 组件类型
     * @param component 创建的组件实例
     */
    public void postCreate(String type, T component){

    }

    /**
     * 获取用于接收异步消息的接口
     */
    public ComponentHandler<T> getComponentHandler(T component) {
        // Null by default, meaning no asynchronous handler; subclasses override to provide one.
        return null;
    }

    @Override
    public final g<T> getProHandler(T pro) {
        return getComponentHandler(pro);
    }

    @Override
    public final void set(T component, c_2 props) {
        super.set(component, props);
    }

}
