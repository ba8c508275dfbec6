package app.di;

import app.net.ApiService;

import com.seldelin.hlga.di.module.ApplicationModule;
import com.seldelin.hlga.di.scope.PerApp;

import dagger.Component;

/**
 * 重任，统辖全局的 Component，可以照顾所有其子 Component
 * 涵盖所有子 Module 的对外接口方法，子 Component  需要什么就向父 Component  要什么
 */
@PerApp
@Component(modules = ApplicationModule.class)
public interface AppComponent {

    /**
     * This is the only binding that dependent components such as ActivityComponent can use; the
     * other ApplicationModule bindings stay internal unless exposed here.
     */
    ApiService getApiService();
//    我们用 getApiService() 方法来提供所暴露的对象
//    必须在我们提供的 Component 中暴露我们提供的对象。

}
