/*
 * Hosts the plugin's modules and components inside a Robolectric Activity and runs JSON call lines
 * against them. The constructor reads the android section of package.json, keeps its plugin list
 * and runs the hook's onCreate. Each call line then becomes a looper wait, an Activity move, a
 * page close or a reflective JS method call. Plugins are made lazily and cached by name in
 * created, and components are also kept in components, which closePage and moveActivity walk. All
 * plugins share one UniSDKInstance and one page FrameLayout, and every callback payload goes to
 * the output consumer.
 */
package host;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.weex.AppHookProxy;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the uni-app runtime's part for this plugin, under Robolectric: registers it from
 * package.json, starts its hook, and carries out calls such as
 * {"module": "KJAMapNaviManager", "method": "calculateRoute", "args": [{...}]},
 * {"component": "KJAMapNaviView", "method": "init", "args": [{...}]}, {"activity": "pause"},
 * {"page": "close"} and {"wait": 3000}. Every payload that the plugin hands a callback goes to the output.
 */
public class UniAppHost {
    /**
     * Entries of package.json's plugins array; plugin matches each entry's type and name and loads
     * its class.
     */
    private final JSONArray plugins;
    private final Consumer<Object> output;
    /**
     * setup() drives the Activity through create, start and resume, so components are built
     * against a resumed Activity.
     */
    private final ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
    private final FrameLayout page = new FrameLayout(activity.get());
    private final UniSDKInstance instance = new UniSDKInstance(activity.get());
    /**
     * Cache from plugin name to instance, so repeated calls reach the same object; closePage drops
     * components from it.
     */
    private final Map<String, Object> created = new HashMap<>();
    /**
     * Components in creation order, the only plugins that Activity moves and page closes reach.
     */
    private final List<UniComponent<?>> components = new ArrayList<>();

    public UniAppHost(File packageJson, Consumer<Object> output) throws Exception {
        // Throws NullPointerException when _dp_nativeplugin or its android object is absent, since
        // fastjson's getJSONObject gives null for a missing key.
        JSONObject android = JSON.parseObject(new String(Files.readAllBytes(packageJson.toPath()), StandardCharsets.UTF_8))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android");
        plugins = android.getJSONArray("plugins");
        this.output = output;
        // The hook needs a public no-argument constructor, and it runs before any plugin is made.
        AppHookProxy hook = (AppHookProxy) Class.forName(android.getString("hooksClass")).getConstructor().newInstance();
        hook.onCreate(RuntimeEnvironment.getApplication());
        activity.get().setContentView(page);
    }

    public void call(String line) throws Exception {
        JSONObject call = JSON.parseObject(line);
        // Keys are tested in this order, so a line with both wait and module only waits. A line
        // that matches none of the first three is a plugin call: a module when it has a module
        // key, a component otherwise.
        if (call.containsKey("wait")) {
            // Advances the main looper's clock by that many milliseconds and runs the tasks due by
            // then, so delayed work posted by the plugin, such as emulated navigation, fires.
            ShadowLooper.idleMainLooper(call.getLongValue("wait"), TimeUnit.MILLISECONDS);
        } else if (call.containsKey("activity")) {
            moveActivity(call.getString("activity"));
        } else if ("close".equals(call.getString("page"))) {
            closePage();
        } else {
            String type = call.containsKey("module") ? "module" : "component";
            invoke(plugin(type, call.getString(type)), call.getString("method"), call.getJSONArray("args"));
        }
        // Runs everything already posted to the main looper, so callbacks that the plugin posts
        // reach the output before call returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The module or component of that name, created by the class that package.json gives it the first time it is named. */
    public Object plugin(String type, String name) throws Exception {
        Object plugin = created.get(name);
        if (plugin == null) {
            // Every matching entry is instantiated and stored because the loop does not stop
            // early, so with duplicate entries the last one is kept.
            for (JSONObject entry : (Iterable<JSONObject>) (Iterable) plugins) {
                if (type.equals(entry.getString("type")) && name.equals(entry.getString("name"))) {
                    Class<?> pluginClass = Class.forName(entry.getString("class"));
                    if (type.equals("module")) {
                        UniModule module = (UniModule) pluginClass.getConstructor().newInstance();
                        module.mUniSDKInstance = instance;
                        plugin = module;
                    } else {
                        // A component gets the shared instance and a null parent and data, and its
                        // host view is added to page, filling it.
                        UniComponent<?> component = (UniComponent<?>) pluginClass
                                .getConstructor(UniSDKInstance.class, AbsVContainer.class, AbsComponentData.class)
                                .newInstance(instance, null, null);
                        page.addView(component.getHostView(), new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        components.add(component);
                        plugin = component;
                    }
                    created.put(name, plugin);
                }
            }
        }
        if (plugin == null) {
            throw new IllegalArgumentException("package.json registers no " + type + " " + name);
        }
        return plugin;
    }

    /** Calls the plugin's JS method: a UniJSCallback parameter gets a callback to the output, the others the next argument. */
    private void invoke(Object plugin, String name, JSONArray args) throws Exception {
        // Only public methods annotated UniJSMethod count, inherited ones included, and the first
        // such method with the name is the one called.
        for (Method method : plugin.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(UniJSMethod.class)) {
                // Example: for parameters (JSONObject, UniJSCallback) and args [{...}], values
                // becomes [{...}, callback]. Parameters beyond the arguments stay null, and
                // arguments beyond the parameters are dropped.
                Object[] values = new Object[method.getParameterCount()];
                int next = 0;
                for (int i = 0; i < values.length; i++) {
                    if (method.getParameterTypes()[i] == UniJSCallback.class) {
                        values[i] = (UniJSCallback) output::accept;
                    } else if (args != null && next < args.size()) {
                        values[i] = args.get(next++);
                    }
                }
                // An exception inside the JS method is printed to standard error and the call goes
                // on, so a failing method shows up only as missing payloads.
                try {
                    method.invoke(plugin, values);
                } catch (InvocationTargetException e) {
                    System.err.println(name + " threw " + e.getCause());
                }
                return;
            }
        }
        throw new IllegalArgumentException(plugin.getClass().getName() + " has no JS method " + name);
    }

    /** The page closes while the Activity lives on: its components leave it and are destroyed, and one named again is created anew. */
    private void closePage() {
        for (UniComponent<?> component : components) {
            page.removeView(component.getHostView());
            component.destroy();
            // Removes the cache entry holding this component, so the next call that names it
            // builds a new one; modules stay cached.
            created.values().remove(component);
        }
        // Cleared so that later Activity moves no longer reach destroyed components.
        components.clear();
    }

    private void moveActivity(String state) {
        // Components hear of each move before the controller moves the Activity; any other state
        // throws.
        switch (state) {
            case "pause":
                components.forEach(UniComponent::onActivityPause);
                activity.pause();
                break;
            case "resume":
                components.forEach(UniComponent::onActivityResume);
                activity.resume();
                break;
            case "destroy":
                components.forEach(UniComponent::onActivityDestroy);
                activity.destroy();
                break;
            default:
                throw new IllegalArgumentException("no Activity state " + state);
        }
    }
}
