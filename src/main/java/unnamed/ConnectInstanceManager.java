package unnamed;

import android.content.Context;
import android.util.Log;

import com.huawei.agconnect.core.impl.ServiceRegistrarParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectInstanceManager extends ConnectInstance {

    private static final Object lock = new Object();
    private static final Map<String, ConnectInstance> instances = new HashMap<>();

    private static List<ProviderDefine> serviceList;
    private static String currentIdentifier;

    //实例对应的配置
    private final ServiceLookup ownLookup;

    // 全局的Provider
    private final ServiceLookup globalLookup;

    private final ConnectOptions options;

    public ConnectInstanceManager(ConnectOptions options) {
        this.options = options;
        //初始化lookup
        if (serviceList == null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        globalLookup = new ServiceLookup(serviceList, options.getContext());
        ownLookup = new ServiceLookup(null, options.getContext());

        //如果实例带有自己的存储的话，添加存储
        if (options instanceof ServiceOptions) {
            ownLookup.register(((ServiceOptions) options).getServices(), options.getContext());
        }
    }

    public static ConnectInstance getInstance(String identifier) {
        synchronized (lock) {
            ConnectInstance connectInstance = instances.get(identifier);
            if (connectInstance == null) {
                if (StringDecoder.decode("").equals(identifier)) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + identifier);
                }
            }
            return connectInstance;
        }
    }

    public static ConnectInstance getOrCreate(final ConnectOptions options) {
        return obtain(options, false);
    }

    public static synchronized void initWithDefaults(Context context) {
        if (instances.size() > 0) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        setUp(context, LocalConnectOptions.getInstance(context));
    }

    public static synchronized void init(Context context, ConnectConfig config) {
        applyConfig(context, config);
        setUp(context, config.buildOptions(context));
    }

    public static ConnectInstance getDefaultInstance() {
        return getInstance(currentIdentifier == null ? StringDecoder.decode("") : currentIdentifier);
    }

    @Override
    public Context getContext() {
        return options.getContext();
    }

    @Override
    public String getIdentifier() {
        return options.getIdentifier();
    }

    @Override
    public ConnectOptions getOptions() {
        return options;
    }

    @Override
    public <T> T getService(Class<? super T> service) {
        final T result = ownLookup.lookup(this, service);
        if (result != null) {
            return result;
        }
        return globalLookup.lookup(this, service);
    }

    // 注册 CredentialProvider 接口
    public void registerCallback(final CallbackProvider callbackProvider) {
        ProviderDefine define = ProviderDefine.builder(CredentialProvider.class,
                new CredentialProvider() {
                    @Override
                    public PendingResult<ProviderResult> getResult() {
                        return callbackProvider.provide(false);
                    }

                    @Override
                    public PendingResult<ProviderResult> getResult(boolean spInternal) {
                        return callbackProvider.provide(spInternal);
                    }
                }).build();
        ownLookup.register(Collections.singletonList(define), options.getContext());
    }

    // 注册 UserCredentialProvider 接口
    public void registerJsonProvider(final JsonProvider jsonProvider) {
        ProviderDefine define = ProviderDefine.builder(UserCredentialProvider.class,
                new UserCredentialProvider() {
                    @Override
                    public String getUid() {
                        return "";
                    }

                    @Override
                    public PendingResult<ProviderResult> getResult() {
                        return jsonProvider.provide(false);
                    }

                    @Override
                    public PendingResult<ProviderResult> getResult(boolean spInternal) {
                        return jsonProvider.provide(spInternal);
                    }

                    @Override
                    public void addListener(ResultListener listener) {

                    }

                    @Override
                    public void removeListener(ResultListener listener) {

                    }
                }).build();
        ownLookup.register(Collections.singletonList(define), options.getContext());
    }

    private static void registerStringHandlers() {
        ConfigResolverRegistry.register(StringDecoder.decode(""), new ConfigResolverRegistry.Resolver() {
            @Override
            public String resolve(ConnectOptions options) {
                String key;
                if (options.getRoutePolicy().equals(RoutePolicy.PRIMARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.SECONDARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.TERTIARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.QUATERNARY)) {
                    key = "";
                } else {
                    return null;
                }
                return options.getString(StringDecoder.decode(key));
            }
        });
        ConfigResolverRegistry.register(StringDecoder.decode(""), new ConfigResolverRegistry.Resolver() {
            @Override
            public String resolve(ConnectOptions options) {
                String key;
                if (options.getRoutePolicy().equals(RoutePolicy.PRIMARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.SECONDARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.TERTIARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.QUATERNARY)) {
                    key = "";
                } else {
                    return null;
                }
                return options.getString(StringDecoder.decode(key));
            }
        });
    }

    private static void registerStringHandlersExtra() {
        ConfigResolverRegistry.register(StringDecoder.decode(""), new ConfigResolverRegistry.Resolver() {
            @Override
            public String resolve(ConnectOptions options) {
                String key;
                if (options.getRoutePolicy().equals(RoutePolicy.PRIMARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.SECONDARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.TERTIARY)) {
                    key = "";
                } else if (options.getRoutePolicy().equals(RoutePolicy.QUATERNARY)) {
                    key = "";
                } else {
                    return null;
                }
                return options.getString(StringDecoder.decode(key));
            }
        });
    }

    /**
     * 加载配置
     */
    private static void applyConfig(Context context, ConnectConfig config) {
        LocalConnectOptions localOptions = LocalConnectOptions.getInstance(context);

        if (config.getInputStream() != null) {
            try {
                String originString = StreamUtils.readString(config.getInputStream(), StringDecoder.decode(""));
                config.getInputStream().reset();
                localOptions.loadFrom(new ByteArrayInputStream(originString.getBytes(Charset.forName(StringDecoder.decode("")))));
            } catch (IOException e) {
                Log.e(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        }

        //使用用户的配置覆盖
        for (Map.Entry<String, String> entry : config.getCustomValues().entrySet()) {
            localOptions.setValue(entry.getKey(), entry.getValue());
        }

        if (config.getRoutePolicy() != RoutePolicy.DEFAULT) {
            localOptions.setRoutePolicy(config.getRoutePolicy());
        }
    }

    private static ConnectInstance obtain(final ConnectOptions options, boolean isReCreate) {
        synchronized (lock) {
            ConnectInstance connectInstance = instances.get(options.getIdentifier());

            if (connectInstance == null || isReCreate) {
                connectInstance = new ConnectInstanceManager(options);
                instances.put(options.getIdentifier(), connectInstance);
            }
            return connectInstance;
        }
    }

    private static synchronized void setUp(Context app, ConnectOptions options) {

        final Context appContext = app.getApplicationContext();
        if (appContext == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            app = appContext;
        }

        //注册默认Handler
        registerStringHandlers();
        registerStringHandlersExtra();

        ConnectContext.init(app);

        // 获取所有Provider接口
        if (serviceList == null) {
            serviceList = new ServiceRegistrarParser(app).getServices();
        }

        //安装实例
        obtain(options, true);

        currentIdentifier = options.getIdentifier();

        Log.i(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + options.getRoutePolicy().getRouteName());

        //启动
        ConnectStartup.start();
    }
}
