/*
 * Scans only the methods declared directly on the view's class for OnClickBinding, and makes each
 * named child view call that method with the clicked view.
 */
package app.clicklog

import android.view.View

object ClickBinder {
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun bindClicks(view: View) {

        //将所有声明的方法定义
        for (method in view.javaClass.declaredMethods) {

            //以注解的方式自动注入

            val onClickBinding = method.getAnnotation(OnClickBinding::class.java)

            if (onClickBinding != null) {
                val resName = onClickBinding.resName
                //按包名加载对应的 R.id 类
                val resIdClass = Class.forName(onClickBinding.resIdPackageName + ".R\$id")
                //同一个方法绑定多个事件

                for (res in resName) {
                    // Reads the static int field with that name; an unknown name throws
                    // NoSuchFieldException before any further listeners are set.
                    val id = resIdClass.getField(res).getInt(null)
                    //通过注解的方式自动注入中view
                    val itemView = view.findViewById<View>(id)

                    //找到对应自己id和前缀名的，设置响应的点击事件
                    itemView.setOnClickListener { v ->
                        try {
                            // The method must take a single View. A wrong signature or a failure
                            // inside it is only printed when the click happens.
                            method.invoke(view, v)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }

        }
    }
}
