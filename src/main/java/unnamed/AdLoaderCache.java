package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存管理类，负责加载器的缓存、查询、管理
 */
public abstract class AdLoaderCache {

    // 日志TAG
    public String tag = StringDecoder.decode("");

    // 标记是否暂停修剪操作
    public boolean trimSuspended = false;

    /**
     * 缓存的核心数据结构
     * 键: 缓存键
     * 值: 该键对应的加载器条目集合(ConcurrentSkipListSet保证排序)
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> cache = new ConcurrentHashMap<>();

    public AdLoaderCache() {
    }

    public AdLoaderCache(String s) {
        tag = tag + StringDecoder.decode("") + s;
    }

    private static final AdLoaderCache SHARED = new AdLoaderCache("shared") {
    };
    private static final AdLoaderCache HIGH_PRICE = new AdLoaderCache("highPrice") {
    };

    /**
     * 共享缓存池
     */
    public static AdLoaderCache getInstance() {
        return SHARED;
    }

    /**
     * 高价缓存池
     */
    public static AdLoaderCache getSecondaryInstance() {
        return HIGH_PRICE;
    }

    // ======================== 存储访问层 ========================

    /**
     * 获取远程存储实例
     */
    public static RemoteStore getRemoteStore() {
        long start = System.currentTimeMillis();
        RemoteStore result = StoreHolder.getRemoteStore();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 获取内存存储实例
     */
    public static MemoryStore getMemoryStore() {
        long start = System.currentTimeMillis();
        MemoryStore result = StoreHolder.getMemoryStore();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 获取本地存储实例
     */
    public static LocalStore getLocalStore() {
        long start = System.currentTimeMillis();
        LocalStore result = StoreHolder.getLocalStore();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 获取统计存储实例
     */
    public static StatsStore getStatsStore() {
        long start = System.currentTimeMillis();
        StatsStore result = StoreHolder.getStatsStore();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 创建远程存储
     */
    public static RemoteStore createRemoteStore(String integration) {
        long start = System.currentTimeMillis();

        RemoteStore store = new HttpStore(StringDecoder.decode("") + integration);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return store;
    }

    /**
     * 创建内存存储
     */
    public static MemoryStore createMemoryStore(String integration) {
        long start = System.currentTimeMillis();

        MemoryStore store = new RamStore(integration, true);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return store;
    }

    /**
     * 创建本地存储
     */
    public static LocalStore createLocalStore(String integration) {
        long start = System.currentTimeMillis();

        LocalStore store = new FileStore(StringDecoder.decode("") + integration);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return store;
    }

    // ======================== 核心缓存操作方法 ========================

    /**
     * 获取一个可用的加载器
     * 会执行状态筛选、超时过滤
     *
     * @param request 请求参数
     * @return 可用的加载器，没有则返回null
     */
    public AdLoader takeLoader(LoadRequest request) {
        long start = System.currentTimeMillis();
        String cacheKey = request.getCacheKey();
        boolean peekOnly = request.isPeekOnly();
        String sceneId = request.getSceneId();
        String adUnitId = request.getAdUnitId();
        AdLoader excludeLoader = request.getExcludeLoader();
        boolean allowSwitched = request.isAllowSwitched();
        boolean ignoreTimeout = request.isIgnoreTimeout();
        // 快速检查缓存键是否存在
        if (!cache.containsKey(cacheKey)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = cache.get(cacheKey);
        if (set != null && !set.isEmpty()) {
            // 在获取加载器前先清理缓存
            cleanupSet(set);
            // 再次检查集合是否为空(清理可能使集合变空)
            if (set.isEmpty()) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1702625505637L) {
                    System.out.println(cost + "ms)");
                }
                return null;
            }
            // 检查是否是广告商场景且启用了特殊处理
            boolean isMartScene = cacheKey.startsWith(StringDecoder.decode(""));
            boolean martProcessingEnabled = isMartScene && AdSettings.getInstance().isSceneMatchEnabled(sceneId);

            Iterator<LoaderEntry> itor = set.iterator();
            boolean removedAny = false;
            int remainCount = -1;
            boolean excludeSkipped = false;

            // 遍历集合，筛选符合条件的加载器
            while (itor.hasNext()) {
                LoaderEntry element = itor.next();
                AdLoader loader = element.loader;
                remainCount = loader.getType();

                // 广告商场景特殊处理
                if (martProcessingEnabled) {
                    boolean matched = (!TextUtils.isEmpty(loader.getSceneId()) &&
                            loader.getSceneId().equals(sceneId)) ||
                            (!TextUtils.isEmpty(loader.getAdUnitId()) &&
                                    loader.getAdUnitId().equals(adUnitId));
                    if (!matched) {
                        continue;
                    }
                }

                // 检查是否超时
                if (element.isExpired()) {
                    if (DebugFlags.isDebug()) {
                        if (peekOnly) {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        } else {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        }
                    }
                    notifyState(loader, 1); // 通知超时状态
                    itor.remove(); // 从集合中移除
                    discardLoader(loader, null); // 丢弃超时加载器
                } else if (loader.isConsumed()) { // 检查是否已使用
                    if (DebugFlags.isDebug()) {
                        if (peekOnly) {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        } else {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        }
                    }
                    notifyState(loader, 2); // 通知已使用状态
                    itor.remove(); // 从集合中移除
                } else {
                    Log2.d(tag, StringDecoder.decode("") + sceneId + StringDecoder.decode("") + adUnitId);
                    // 未填充的加载器在此跳过
                    if (!ignoreTimeout && isNetworkAllowed() && isUnfilled(loader)) {
                        Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getPriceLevel()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        continue;
                    }
                    // 选择最合适的加载器
                    LoaderEntry chooseEntry = selectLoader(request, element, set);
                    AdLoader chooseLoader = chooseEntry.loader;
                    if (allowSwitched && AdPolicy.isSwitchBlocked(chooseLoader)) {
                        Log2.i(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + chooseLoader.getPositionId() + StringDecoder.decode("") + chooseLoader.getType() + StringDecoder.decode("") + chooseLoader.getSourceId() + StringDecoder.decode(""));
                        if (excludeLoader != null && chooseLoader == excludeLoader) {
                            excludeSkipped = true;
                            continue;
                        }
                        AdReporter.reportSkipped(chooseLoader.getSession(), 1);
                        continue;
                    }
                    // 之前跳过了排除的加载器，而最终选中的是其他加载器
                    if (excludeSkipped && chooseLoader != excludeLoader) {
                        AdReporter.reportSkipped(excludeLoader.getSession(), 1);
                    }
                    if (DebugFlags.isDebug()) {
                        if (peekOnly) {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(chooseLoader.getPositionId()).append(StringDecoder.decode("")).append(chooseLoader.getAdConfig() != null ? chooseLoader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        } else {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(chooseLoader.getPositionId()).append(StringDecoder.decode("")).append(chooseLoader.getAdConfig() != null ? chooseLoader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        }
                    }
                    if (DebugFlags.isDebug()) {
                        Log2.d(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + set.toString());
                    }
                    // 如果不只是查看(peek)，则标记为已取出
                    if (!peekOnly) {
                        chooseLoader.markTaken();
                    }
                    chooseLoader.getSession().setWeight(-1.0);
                    long end1 = System.currentTimeMillis();
                    long cost1 = end1 - start;
                    if (cost1 > 1702625505637L) {
                        System.out.println(cost1 + "ms)");
                    }
                    return chooseLoader;
                }
                removedAny = true;
            }

            // 如果移除后集合为空，通知状态变化
            if (removedAny && set.size() == 0) {
                onEmptied(remainCount);
            }
        }
        long end2 = System.currentTimeMillis();
        long cost2 = end2 - start;
        if (cost2 > 1702625505637L) {
            System.out.println(cost2 + "ms)");
        }
        return null;
    }

    /**
     * 获取可用的加载器（最多2个）
     *
     * @param request 请求参数
     * @return 可用的加载器数组（最多2个）
     */
    public AdLoader[] takeLoaders(LoadRequest request) {
        long start = System.currentTimeMillis();
        String cacheKey = request.getCacheKey();
        boolean peekOnly = request.isPeekOnly();
        String sceneId = request.getSceneId();
        String adUnitId = request.getAdUnitId();
        AdLoader excludeLoader = request.getExcludeLoader();
        boolean allowSwitched = request.isAllowSwitched();
        // 结果数组，最多返回2个加载器
        AdLoader[] result = new AdLoader[2];
        // 检查缓存是否存在
        if (!cache.containsKey(cacheKey)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return result;
        }
        ConcurrentSkipListSet<LoaderEntry> set = cache.get(cacheKey);
        int foundCount;
        LoaderEntry chooseEntry;
        if (set != null && !set.isEmpty()) {
            // 在获取加载器前先清理缓存
            cleanupSet(set);
            // 再次检查集合是否为空(清理可能使集合变空)
            if (set.isEmpty()) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1702625505637L) {
                    System.out.println(cost + "ms)");
                }
                return result;
            }

            Iterator<LoaderEntry> itor = set.iterator();
            Log2.d(tag, StringDecoder.decode(""));

            // 检查是否是广告商场景
            boolean isMartScene = cacheKey.startsWith(StringDecoder.decode(""));
            boolean martProcessingEnabled = isMartScene && AdSettings.getInstance().isSceneMatchEnabled(sceneId);

            int index = 0;
            foundCount = 0;
            chooseEntry = null;

            // 遍历集合，最多找到2个加载器
            while (itor.hasNext() && index < 2) {
                Log2.d(tag, StringDecoder.decode("") + index);
                LoaderEntry element = itor.next();
                AdLoader loader = element.loader;

                // 广告商场景特殊处理
                if (martProcessingEnabled) {
                    if ((TextUtils.isEmpty(loader.getSceneId()) || !loader.getSceneId().equals(sceneId)) &&
                            (TextUtils.isEmpty(loader.getAdUnitId()) || !loader.getAdUnitId().equals(adUnitId))) {
                        continue;
                    }
                }

                // 检查是否超时
                if (element.isExpired()) {
                    if (DebugFlags.isDebug()) {
                        if (peekOnly) {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        } else {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        }
                    }
                    itor.remove(); // 从集合中移除
                    discardLoader(loader, null); // 丢弃超时加载器
                } else if (loader.isConsumed()) { // 检查是否已使用
                    if (DebugFlags.isDebug()) {
                        if (peekOnly) {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        } else {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        }
                    }
                    itor.remove(); // 从集合中移除
                } else if (allowSwitched && AdPolicy.isSwitchBlocked(loader)) {
                    Log2.i(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getType() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode(""));
                    if (excludeLoader != null && loader == excludeLoader) {
                        Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + excludeLoader.getSceneId() + StringDecoder.decode("") + excludeLoader.getPositionId() + StringDecoder.decode(""));
                    } else {
                        AdReporter.reportSkipped(loader.getSession(), 1);
                    }
                } else {
                    // 找到可用的加载器
                    if (DebugFlags.isDebug()) {
                        if (peekOnly) {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        } else {
                            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
                        }
                    }

                    if (DebugFlags.isDebug()) {
                        Log2.d(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + set.toString());
                    }
                    loader.getSession().setWeight(-1.0);
                    foundCount = index + 1;
                    result[index] = loader;
                    chooseEntry = element;
                    index = foundCount;
                }
            }
        } else {
            foundCount = 0;
            chooseEntry = null;
        }

        // 已经找到至少一个加载器时，按场景和广告单元重新选择
        if (foundCount > 0 && (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(adUnitId))) {
            AdLoader chooseLoader = selectLoader(request, chooseEntry, set).loader;
            if (foundCount == 2) {
                AdLoader first = result[0];
                AdLoader second = result[1];
                if (chooseLoader != first && chooseLoader != second) {
                    if (first.getPriceLevel() == second.getPriceLevel()) {
                        result[0] = chooseLoader;
                        result[1] = first;
                    } else {
                        result[1] = chooseLoader;
                    }
                } else if (first.getPriceLevel() == second.getPriceLevel() && second == chooseLoader) {
                    AdLoader swap = result[0];
                    result[0] = result[1];
                    result[1] = swap;
                }
            } else {
                result[0] = chooseLoader;
            }
        }

        if (!peekOnly) {
            for (int i = 0; i < 2; i++) {
                AdLoader taken = result[i];
                if (taken != null) {
                    taken.markTaken();
                }
            }
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 按来源ID查找缓存中的加载器
     *
     * @param cacheKey 缓存键
     * @param sourceId 来源ID
     * @param state    期望的状态
     * @return 找到的加载器，找不到则返回null
     */
    public AdLoader findLoader(String cacheKey, String sourceId, int state) {
        long start = System.currentTimeMillis();
        if (sourceId == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
        if (!cache.containsKey(cacheKey)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> set = cache.get(cacheKey);
        if (set == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }
        for (LoaderEntry entry : set) {
            if (!entry.isExpired()) {
                AdLoader loader = entry.loader;
                if (loader != null && !loader.isConsumed() && sourceId.equals(loader.getSourceId()) && matchesState(loader, state)) {
                    long end = System.currentTimeMillis();
                    long cost = end - start;
                    if (cost > 1702625505637L) {
                        System.out.println(cost + "ms)");
                    }
                    return loader;
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    /**
     * 存入加载器到缓存
     *
     * @param cacheKey 缓存键
     * @param loader   要存入的加载器
     */
    public void addLoader(String cacheKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        // 检查加载器是否可缓存
        if (!loader.isCacheable()) {
            if (DebugFlags.isDebug()) {
                Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
            }
            long end1 = System.currentTimeMillis();
            long cost1 = end1 - start;
            if (cost1 > 1702625505637L) {
                System.out.println(cost1 + "ms)");
            }
            return;
        }
        // 检查加载器是否已使用
        if (loader.isConsumed()) {
            if (DebugFlags.isDebug()) {
                Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() != null ? loader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
            }
            long end2 = System.currentTimeMillis();
            long cost2 = end2 - start;
            if (cost2 > 1702625505637L) {
                System.out.println(cost2 + "ms)");
            }
            return;
        }

        // 获取广告配置
        AdConfig config = loader.getAdConfig();
        boolean needTrim = true;

        // 根据广告位配置设置加载器
        if (config != null) {
            if (config.isRotation() || config.isInterval()) {
                loader.enableRotation();
                needTrim = true;
            } else if (config.isSequenceFallback()) {
                // 不需要修剪
                loader.enableSequenceFallback();
                needTrim = false;
            } else if (config.isFallback()) {
                // 不需要修剪
                loader.enableFallback();
                needTrim = false;
            }
        }

        // 创建新的加载器包装
        AdLoader wrapLoader = loader.wrap();
        LoaderEntry entry = LoaderEntry.of(wrapLoader);
        ConcurrentSkipListSet<LoaderEntry> set;

        // 获取或创建缓存子集
        if (cache.containsKey(cacheKey)) {
            set = cache.get(cacheKey);
            if (set == null) { // 防止缓存中值为null
                set = new ConcurrentSkipListSet<LoaderEntry>();
            }
        } else {
            set = new ConcurrentSkipListSet<LoaderEntry>();
            ConcurrentSkipListSet<LoaderEntry> added = cache.putIfAbsent(cacheKey, set);
            if (added != null) { // 另一线程已创建
                set = added;
            }
        }

        set.add(entry); // 加入到缓存子集中

        if (DebugFlags.isDebug()) {
            Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(wrapLoader.getPositionId()).append(StringDecoder.decode("")).append(wrapLoader.getPriceLevel()).append(StringDecoder.decode("")).append(wrapLoader.getAdConfig() != null ? wrapLoader.getAdConfig().getCid() : "").append(StringDecoder.decode("")).toString());
        }

        // 需要修剪缓存以维持大小限制
        if (needTrim) {
            trimCache(set, loader);
        }

        // 更新加载器位置
        updatePositions(set, config != null && config.isOffsetPosition() && loader.getBoundLoader() != null ? 1 : 0);

        // 更新缓存
        cache.put(cacheKey, set);
        if (DebugFlags.isDebug()) {
            Log2.d(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + set.toString());
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 从缓存中移除指定的加载器
     *
     * @param cacheKey 缓存键
     * @param loader   要移除的加载器
     */
    public void removeLoader(String cacheKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        Log2.d(tag, StringDecoder.decode("") + cacheKey);
        if (cacheKey == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (cache.containsKey(cacheKey)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(cacheKey);
            if (DebugFlags.isDebug()) {
                Log2.d(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + loaders.toString());
            }
            if (!loaders.isEmpty()) {
                LoaderEntry entry = LoaderEntry.of(loader);
                boolean removed = loaders.remove(entry);
                Log2.d(tag, StringDecoder.decode("") + removed);
                if (removed) {
                    Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() == null ? "" : loader.getAdConfig().getCid()).append(StringDecoder.decode("")).toString());
                    if (DebugFlags.isDebug()) {
                        Log2.d(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + loaders.toString());
                    }
                } else {
                    // 集合中找不到相同条目时按加载器重建集合
                    removeEntry(cacheKey, loaders, entry);
                    if (DebugFlags.isDebug()) {
                        Log2.d(tag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + cache.get(cacheKey).toString());
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 获取缓存状态描述
     */
    public String describeCache(String cacheKey) {
        long start = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<LoaderEntry> set = cache.get(cacheKey);
        if (set != null) {
            builder.append(StringDecoder.decode("")).append(cacheKey).append(StringDecoder.decode(""));
            for (LoaderEntry entry : set) {
                builder.append(entry.loader.getPositionId()).append(StringDecoder.decode(""));
            }
        }
        String description = builder.toString();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return description;
    }

    // ======================== 缓存状态检查方法 ========================

    /**
     * 检查缓存中是否有可用的加载器
     *
     * @param cacheKey 缓存键
     * @return 是否有可用的加载器
     */
    private boolean hasAvailable(String cacheKey) {
        long start = System.currentTimeMillis();
        if (cacheKey == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }

        if (cache.containsKey(cacheKey)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(cacheKey);
            if (loaders != null && !loaders.isEmpty()) {
                cleanupSet(loaders);
            }

            List<LoaderEntry> list = new ArrayList<LoaderEntry>();
            if (loaders != null) {
                for (LoaderEntry entry : loaders) {
                    AdLoader loader = entry.loader;
                    if (loader != null && loader.getFillState() > 0) {
                        list.add(entry);
                    }
                }
            }

            boolean hasLoader = !list.isEmpty();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return hasLoader;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return false;
    }

    /**
     * 检查缓存中是否有加载器
     *
     * @param cacheKey 缓存键
     * @return 是否有加载器
     */
    public boolean hasLoaders(String cacheKey) {
        long start = System.currentTimeMillis();
        boolean filled = !isNetworkAllowed();
        boolean all = checkLoaders(cacheKey, null, null, filled);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return all;
    }

    /**
     * 检查缓存中是否有匹配条件的加载器
     *
     * @param cacheKey 缓存键
     * @param sceneId  场景ID
     * @param adUnitId 广告单元ID
     * @return 是否有匹配的加载器
     */
    public boolean hasLoadersMatching(String cacheKey, String sceneId, String adUnitId) {
        long start = System.currentTimeMillis();
        boolean filled = !isNetworkAllowed();
        boolean all = checkLoaders(cacheKey, sceneId, adUnitId, filled);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return all;
    }

    /**
     * 统计缓存中符合条件的加载器数量
     *
     * @param cacheKey 缓存键
     * @param filled   是否也统计未填充的加载器
     * @return 符合条件的加载器数量
     */
    public int countLoaders(String cacheKey, boolean filled) {
        long start = System.currentTimeMillis();
        if (cacheKey == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return 0;
        }

        if (cache.containsKey(cacheKey)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(cacheKey);
            if (loaders != null && !loaders.isEmpty()) {
                cleanupSet(loaders);
            }

            List<LoaderEntry> list = new ArrayList<LoaderEntry>();
            if (loaders != null) {
                for (LoaderEntry entry : loaders) {
                    AdLoader loader = entry.loader;
                    if (loader != null) {
                        if (filled) {
                            list.add(entry);
                        } else if (!isUnfilled(loader)) { // 只统计已填充的加载器
                            list.add(entry);
                        }
                    }
                }
            }

            int count = list.size();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return count;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return 0;
    }

    /**
     * 检查缓存中是否有指定类型的加载器
     *
     * @param cacheKey 缓存键
     * @param filled   是否也计入未填充的加载器
     * @return 是否有指定类型的加载器
     */
    public boolean hasLoadersWith(String cacheKey, boolean filled) {
        long start = System.currentTimeMillis();
        boolean all = checkLoaders(cacheKey, null, null, filled);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return all;
    }

    /**
     * 检查缓存中是否有符合条件的加载器
     *
     * @param cacheKey      缓存键
     * @param sceneId       场景ID
     * @param adUnitId      广告单元ID
     * @param unfilledCheck 是否也计入未填充的加载器
     * @return 是否有符合条件的加载器
     */
    public boolean checkLoaders(String cacheKey, String sceneId, String adUnitId, boolean unfilledCheck) {
        long start = System.currentTimeMillis();
        if (cacheKey == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return false;
        }
        if (cache.containsKey(cacheKey)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(cacheKey);
            if (loaders != null && !loaders.isEmpty()) {
                cleanupSet(loaders);
            }
            if (loaders != null && !loaders.isEmpty()) {
                // 检查是否是广告商场景
                boolean isMartScene = cacheKey.startsWith(StringDecoder.decode(""));
                if (isMartScene && AdSettings.getInstance().isSceneMatchEnabled(sceneId)) {
                    for (LoaderEntry entry : loaders) {
                        AdLoader loader = entry.loader;
                        if (unfilledCheck || !isUnfilled(loader)) {
                            if (!TextUtils.isEmpty(loader.getSceneId()) && loader.getSceneId().equals(sceneId) ||
                                    !TextUtils.isEmpty(loader.getAdUnitId()) && loader.getAdUnitId().equals(adUnitId)) {
                                long end = System.currentTimeMillis();
                                long cost = end - start;
                                if (cost > 1702625505637L) {
                                    System.out.println(cost + "ms)");
                                }
                                return true;
                            }
                        }
                    }
                } else {
                    if (unfilledCheck) {
                        long end = System.currentTimeMillis();
                        long cost = end - start;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return true;
                    } else {
                        // 需要检查是否有已填充的加载器
                        for (LoaderEntry entry : loaders) {
                            if (entry.loader.getFillState() > 0) {
                                long end = System.currentTimeMillis();
                                long cost = end - start;
                                if (cost > 1702625505637L) {
                                    System.out.println(cost + "ms)");
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return false;
    }

    // ======================== 缓存操作方法 ========================

    /**
     * 从缓存中移除指定的加载器条目
     *
     * @param cacheKey 缓存键
     * @param loaders  加载器条目集合
     * @param entry    要移除的加载器条目
     */
    private void removeEntry(String cacheKey, ConcurrentSkipListSet<LoaderEntry> loaders, LoaderEntry entry) {
        long start = System.currentTimeMillis();
        if (entry == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        Log2.w(tag, StringDecoder.decode("") + entry.loader.getPositionId());
        // 将缓存子集复制到一个列表中，并从列表中去除目标值
        List<LoaderEntry> loadersList = new ArrayList<>(loaders);
        LoaderEntry entryToRemove = null;
        for (LoaderEntry listed : loadersList) {
            if (listed.loader == entry.loader) {
                entryToRemove = listed;
                break;
            }
        }
        if (entryToRemove != null) {
            loadersList.remove(entryToRemove);
        }

        // 用列表中的值重建一个ConcurrentSkipListSet，并将这个set放回缓存中取代原有的set
        cache.put(cacheKey, new ConcurrentSkipListSet<LoaderEntry>(loadersList));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 丢弃无效的加载器并尝试回收
     *
     * @param unnecessary 要丢弃的加载器
     * @param fallback    回退加载器
     */
    private void discardLoader(AdLoader unnecessary, AdLoader fallback) {
        long start = System.currentTimeMillis();
        if (!AdSettings.getInstance().isNetworkAllowed()) {
            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + unnecessary.getSource().getName() + StringDecoder.decode("") + unnecessary.getSceneId() + " " + unnecessary.getPositionId() + " " + unnecessary.getPriceLevel() + StringDecoder.decode(""));
            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + unnecessary.getSceneId() + " " + unnecessary.getPositionId() + StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        Log2.i(StringDecoder.decode(""), StringDecoder.decode(""));
        // 未填充的加载器才回收
        if (unnecessary != null && unnecessary.getFillState() == 0) {
            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + unnecessary.getSource().getName() + StringDecoder.decode("") + unnecessary.getSceneId() + " " + unnecessary.getPositionId() + " " + unnecessary.getPriceLevel() + StringDecoder.decode(""));
            if (unnecessary.getAdConfig() != null) {
                LoaderBinder.bind(unnecessary, fallback);
            } else {
                Log2.w(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + unnecessary.getSource().getName() + StringDecoder.decode("") + unnecessary.getSceneId() + " " + unnecessary.getPositionId() + " " + unnecessary.getPriceLevel() + StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + unnecessary.getSource().getName() + StringDecoder.decode("") + unnecessary.getSceneId() + " " + unnecessary.getPositionId() + " " + unnecessary.getPriceLevel() + StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 当缓存子集被清空时的回调
     *
     * @param id 最后一个被清理的加载器的类型
     */
    public void onEmptied(int id) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 修剪缓存以保持集合大小在限制范围内
     *
     * @param set          缓存子集
     * @param configLoader 用于判断广告位配置的加载器
     */
    private void trimCache(ConcurrentSkipListSet<LoaderEntry> set, AdLoader configLoader) {
        long start = System.currentTimeMillis();
        // 如果暂停了修剪操作，直接返回
        if (trimSuspended) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        if (set == null || set.size() < 1) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        if (configLoader == null) {
            configLoader = set.first().loader;
        }

        // 获取缓存最大限制
        int limit = AdSettings.getInstance().getCacheLimit();
        if (set.size() > limit) {
            ConcurrentSkipListSet<LoaderEntry> trimmed = new ConcurrentSkipListSet<LoaderEntry>();

            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + limit + StringDecoder.decode("") + set.size());

            LoaderEntry first = set.first();
            ArrayList<LoaderEntry> preferred = new ArrayList<LoaderEntry>(); // 参与修剪的加载器

            // 遍历集合，筛选需要保留和丢弃的加载器
            for (LoaderEntry element : set) {
                AdLoader loader = element.loader;
                if (!loader.isTrimmable()) { // 保留不可修剪的加载器
                    trimmed.add(element);
                    continue;
                }
                // 检查是否超时
                if (element.isExpired()) {
                    boolean removed = set.remove(element);
                    Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSceneId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPriceLevel() + StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(element.hashCode()));
                    discardLoader(loader, first.loader); // 丢弃超时加载器
                } else if (loader.getFillState() == 0 && !loader.isConsumed()) { // 未填充且未使用的加载器
                    preferred.add(element);
                } else {
                    trimmed.add(element); // 其他情况保留
                }
            }

            // 按报价从高到低排序，报价相同时按缓存时间
            Collections.sort(preferred, new Comparator<LoaderEntry>() {
                public int compare(LoaderEntry lhs, LoaderEntry rhs) {
                    long start = System.currentTimeMillis();
                    if (lhs.loader.getEcpm() > rhs.loader.getEcpm()) {
                        long end = System.currentTimeMillis();
                        long cost = end - start;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return -1;
                    } else if (lhs.loader.getEcpm() < rhs.loader.getEcpm()) {
                        long end1 = System.currentTimeMillis();
                        long cost1 = end1 - start;
                        if (cost1 > 1702625505637L) {
                            System.out.println(cost1 + "ms)");
                        }
                        return 1;
                    } else {
                        long end2 = System.currentTimeMillis();
                        long cost2 = end2 - start;
                        if (cost2 > 1702625505637L) {
                            System.out.println(cost2 + "ms)");
                        }
                        return lhs.getCacheTime() <= rhs.getCacheTime() ? 1 : -1; // 缓存时间晚的在前
                    }
                }
            });

            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + preferred.size());

            // 如果列表大于限制，丢弃多余的
            if (preferred.size() > limit) {
                int i = 0;
                for (LoaderEntry element : preferred) {
                    if (++i <= limit) { // 在限制内添加到结果集合
                        trimmed.add(element);
                    } else {
                        AdLoader loader = element.loader;
                        boolean priorityLoader = false; // 是否受配置保护
                        boolean priorityLoader2 = false; // 是否受自身上级配置保护

                        if (configLoader.getAdConfig() != null && configLoader.getAdConfig().isProtected(loader)) {
                            priorityLoader = true;
                        }
                        if (loader.getParentConfig() != null && loader.getParentConfig().isProtected(loader)) {
                            priorityLoader2 = true;
                        }
                        if (!priorityLoader && !priorityLoader2 && loader.getRetainCount() <= 0) {
                            boolean removed = set.remove(element);
                            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSceneId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPriceLevel() + StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(element.hashCode()));
                            discardLoader(loader, first.loader);
                        } else {
                            trimmed.add(element);
                            Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSceneId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPriceLevel() + StringDecoder.decode("") + Integer.toHexString(element.hashCode()));
                        }

                    }
                }
            } else {
                trimmed.addAll(preferred); // 全部保留
            }

            // 只有当修剪后仍有元素且大小发生变化时才更新
            if (trimmed.size() > 0 && trimmed.size() != set.size()) {
                set.clear();
                set.addAll(trimmed);
            }

            // 调试日志
            if (DebugFlags.isDebug()) {
                for (LoaderEntry element : set) {
                    AdLoader loader = element.loader;
                    Log2.i(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(loader.getSceneId()).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(Integer.toHexString(element.hashCode())).append(StringDecoder.decode("")).append(loader.getFillState() == 0).append(StringDecoder.decode("")).append((SystemClock.elapsedRealtime() - element.getCacheTime()) / AdCacheManager.MILLIS_PER_SECOND).append(StringDecoder.decode("")).append(loader.getEcpm()).toString());
                }
            }
        }
        long end3 = System.currentTimeMillis();
        long cost3 = end3 - start;
        if (cost3 > 1702625505637L) {
            System.out.println(cost3 + "ms)");
        }
    }

    /**
     * 更新加载器在缓存中的位置
     *
     * @param loaders 加载器条目集合
     * @param start   起始位置
     */
    private void updatePositions(ConcurrentSkipListSet<LoaderEntry> loaders, int start) {
        long start1 = System.currentTimeMillis();
        if (loaders == null) {
            long end = System.currentTimeMillis();
            long cost = end - start1;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        // 遍历所有加载器，更新它们的位置
        for (LoaderEntry element : loaders) {
            element.loader.setPosition(start);
            ++start;
        }
        long end = System.currentTimeMillis();
        long cost = end - start1;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 将一个集合合并到指定缓存键的集合中
     *
     * @param key    缓存键
     * @param incSet 待合并的集合
     * @param excSet 收集已使用条目的排除集合，可为null
     */
    public void mergeLoaders(String key, Set<LoaderEntry> incSet, Set<LoaderEntry> excSet) {
        long start = System.currentTimeMillis();
        Log2.d(tag, StringDecoder.decode("") + key + StringDecoder.decode(""));
        if (incSet == null || incSet.isEmpty()) {
            Log2.d(tag, StringDecoder.decode("") + key + StringDecoder.decode(""));
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        // 收集已使用的加载器
        for (LoaderEntry entry : incSet) {
            if (entry == null) {
                continue;
            }
            if (entry.loader.isConsumed() && excSet != null) {
                excSet.add(entry);
            }
        }
        Log2.d(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + incSet.toString());

        ConcurrentSkipListSet<LoaderEntry> set = cache.get(key);
        if (set == null) {
            set = new ConcurrentSkipListSet<LoaderEntry>();
            ConcurrentSkipListSet<LoaderEntry> added = cache.putIfAbsent(key, set);
            if (added != null) { // 另一线程已创建
                set = added;
            }
        }

        // 如果没有需要排除的元素
        if (excSet == null || excSet.size() == 0) {
            set.addAll(incSet);
        } else {
            for (LoaderEntry element : incSet) {
                if (!excSet.contains(element)) {
                    set.add(element);
                } else {
                    Log2.w(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + element.loader.getPositionId() + StringDecoder.decode(""));
                }
            }
        }
        // 修剪合并后的集合
        AdLoader configLoader = incSet.iterator().next().loader;
        trimCache(set, configLoader);
        Log2.d(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
        // 清空传入的集合
        incSet.clear();

        Log2.d(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + incSet.toString());
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 清除指定缓存键下的所有加载器
     *
     * @param key 缓存键
     */
    public void clearKey(String key) {
        long start = System.currentTimeMillis();
        if (key == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        Log2.d(tag, StringDecoder.decode("") + key + StringDecoder.decode(""));

        if (cache.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(key);
            if (loaders != null) {
                loaders.clear();
                if (DebugFlags.isDebug()) {
                    Log2.d(tag, StringDecoder.decode("") + key + StringDecoder.decode("") + loaders.toString());
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 将集合合并到指定缓存键的集合中，不排除任何条目
     *
     * @param key     缓存键
     * @param loaders 新的加载器集合
     */
    public void replaceSet(String key, Set<LoaderEntry> loaders) {
        long start = System.currentTimeMillis();
        mergeLoaders(key, loaders, null);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 获取指定缓存键的集合，不做清理
     *
     * @param integration 缓存键
     * @return 对应的加载器集合
     */
    public Set<LoaderEntry> peekCache(String integration) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> loaders = getCache(integration, false);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return loaders;
    }

    /**
     * 获取指定缓存键的集合
     *
     * @param integration    缓存键
     * @param includeSorting 是否先清理集合
     * @return 对应的加载器集合
     */
    public Set<LoaderEntry> getCache(String integration, boolean includeSorting) {
        long start = System.currentTimeMillis();
        // 检查参数有效性
        if (integration == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }

        if (!cache.containsKey(integration)) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return null;
        }

        ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(integration);

        if (includeSorting && loaders != null && loaders.size() > 0) {
            cleanupSet(loaders);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return loaders;
    }

    /**
     * 获取缓存中所有加载器集合
     *
     * @return 所有加载器集合的集合
     */
    public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
        long start = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> values = cache.values();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return values;
    }

    /**
     * 获取调试用的缓存描述信息
     *
     * @return 缓存描述字符串
     */
    public String dumpTaggedCache() {
        long start = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        for (String key : cache.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(key);
                if (loaders != null) {
                    sb.append(key).append(StringDecoder.decode("")).append(loaders.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String s = sb.toString();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return s;
    }

    /**
     * 获取调试用的其他缓存描述信息
     *
     * @return 其他缓存描述字符串
     */
    public String dumpOtherCache() {
        long start = System.currentTimeMillis();

        StringBuffer sb = new StringBuffer(StringDecoder.decode(""));
        for (String key : cache.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<LoaderEntry> loaders = cache.get(key);
            if (loaders != null) {
                sb.append(key).append(StringDecoder.decode("")).append(loaders.toString());
                sb.append("\n");
                sb.append("\n");
            }
        }
        String s = sb.toString();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return s;
    }

    // ======================== 辅助工具方法 ========================

    /**
     * 检查加载器是否未填充
     *
     * @param loader 要检查的加载器
     * @return 是否未填充
     */
    public boolean isUnfilled(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean unfilled;
        if (loader == null || loader.getFillState() != 0 || loader.isPreload()) {
            unfilled = false;
        } else {
            unfilled = true;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return unfilled;
    }

    /**
     * 检查网络是否允许广告加载
     *
     * @return 网络是否可用
     */
    public boolean isNetworkAllowed() {
        long start = System.currentTimeMillis();
        boolean result = AdSettings.getInstance().isNetworkAllowed();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 存储实例持有者
     */
    public static class StoreHolder {
        private static final RemoteStore remoteStore = new HttpStore();
        private static final MemoryStore memoryStore = new RamStore();
        private static final StatsStore statsStore = new NullStatsStore();
        private static final LocalStore localStore = new FileStore();

        private StoreHolder() {
        }

        public static RemoteStore getRemoteStore() {
            long start = System.currentTimeMillis();
            RemoteStore store = remoteStore;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return store;
        }

        public static MemoryStore getMemoryStore() {
            long start = System.currentTimeMillis();
            MemoryStore store = memoryStore;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return store;
        }

        public static LocalStore getLocalStore() {
            long start = System.currentTimeMillis();
            LocalStore store = localStore;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return store;
        }

        public static StatsStore getStatsStore() {
            long start = System.currentTimeMillis();
            StatsStore store = statsStore;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return store;
        }
    }

    /**
     * 清理集合中超时和已使用的加载器
     *
     * @param loaders 加载器集合
     */
    public void cleanupSet(ConcurrentSkipListSet<LoaderEntry> loaders) {
        long start = System.currentTimeMillis();
        if (loaders == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        boolean cleared = false;
        int type = -1;
        Iterator<LoaderEntry> itor = loaders.iterator();

        // 遍历集合，处理需要清理的加载器
        while (itor.hasNext()) {
            LoaderEntry element = itor.next();
            AdLoader loader = element.loader;
            type = loader.getType();

            // 处理超时加载器
            if (element.isExpired()) {
                notifyState(loader, 1); // 通知超时状态
                LoaderEntry entry = findFallback(element); // 寻找回退加载器
                boolean removed = loaders.remove(element); // 从集合中移除
                Log2.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getSceneId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPriceLevel() + StringDecoder.decode("") + removed);
                AdLoader fallback = (entry != null ? entry.loader : null);
                discardLoader(element.loader, fallback); // 丢弃超时加载器
                cleared = true;
            } else if (loader.isConsumed()) { // 处理已使用的加载器
                notifyState(loader, 2); // 通知已使用状态
                loaders.remove(element); // 从集合中移除
                cleared = true;
            }
        }

        // 如果清理了元素且集合为空，通知状态变化
        if (cleared && loaders.size() == 0) {
            onEmptied(type);
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 寻找指定条目的回退加载器
     *
     * @param element 要寻找回退的加载器条目
     * @return 找到的回退加载器条目，找不到则返回null
     */
    private LoaderEntry findFallback(LoaderEntry element) {
        long start = System.currentTimeMillis();
        String tid = "";
        String tsid = "";
        String cid = "";
        LoaderEntry entry = null;

        // 获取三种类型的键
        if (element.loader.getAdConfig() != null) {
            tid = StringDecoder.decode("") + element.loader.getAdConfig().getTid();
        }

        if (element.loader.getAdConfig() != null) {
            tsid = StringDecoder.decode("") + element.loader.getAdConfig().getTsid();
        }

        if (element.loader.getAdConfig() != null) {
            cid = element.loader.getAdConfig().getCid();
        }

        // 在这三个键的集合中查找报价最高的首个元素
        try {
            for (String tryKey : cache.keySet()) {
                if (!tryKey.equals(tid) && !tryKey.equals(tsid) && !tryKey.equals(cid)) {
                    continue;
                }

                ConcurrentSkipListSet<LoaderEntry> ts = cache.get(tryKey);
                if (ts == null || ts.size() == 0) {
                    continue;
                } else if (entry == null) {
                    entry = ts.first();
                } else if (entry.loader.getEcpm() < ts.first().loader.getEcpm()) {
                    entry = ts.first();
                }
            }
        } catch (NoSuchElementException e) {
        }

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return entry;
    }

    /**
     * 检查加载器状态是否匹配
     *
     * @param loader 要检查的加载器
     * @param state  期望的状态
     * @return 是否匹配
     */
    private boolean matchesState(AdLoader loader, int state) {
        long start = System.currentTimeMillis();
        boolean matched = false;
        if (state == 1) {
            matched = (loader.isRendered() || loader.isExposed());
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return matched;
        } else {
            matched = !loader.isRendered() && !loader.isExposed();
            long end1 = System.currentTimeMillis();
            long cost1 = end1 - start;
            if (cost1 > 1702625505637L) {
                System.out.println(cost1 + "ms)");
            }
            return matched;
        }
    }

    /**
     * 返回报价较高的加载器，报价相同时返回第一个
     *
     * @param first  第一个加载器
     * @param second 第二个加载器
     * @return 报价较高的加载器
     */
    private AdLoader pickHigherPriority(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        if (first == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return second;
        } else if (second == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return first;
        } else {
            AdLoader higher = first.getEcpm() >= second.getEcpm() ? first : second;
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return higher;
        }
    }

    /**
     * 通知加载器状态
     * 报告广告状态并更新会话
     *
     * @param loader 要通知状态的加载器
     * @param state  状态码
     */
    private void notifyState(AdLoader loader, int state) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1702625505637L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        AdSession session = loader.getSession();
        String dst = null;

        if (loader.getAdConfig() != null) {
            dst = loader.getAdConfig().getLinkedKey();
        }

        if (!TextUtils.isEmpty(dst)) {
            session.setCacheInfo(describeCache(dst));
        }

        AdReporter.reportState(session, dst, state, loader.getPositionId());
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 选择最合适的加载器
     * 在报价相同的加载器中，按场景、广告单元和缓存时间选择
     *
     * @param request          原始请求对象
     * @param firstLoaderEntry 起始加载器条目
     * @param loaders          加载器条目集合
     * @return 选中的加载器条目
     */
    private LoaderEntry selectLoader(LoadRequest request,LoaderEntry firstLoaderEntry, ConcurrentSkipListSet<LoaderEntry> loaders) {
        long start = System.currentTimeMillis();

        String tid = request.getCacheKey();
        String sceneId = request.getSceneId();
        String adUnitId = request.getAdUnitId();
        boolean ignoreTimeout = request.isIgnoreTimeout();
        boolean allowSwitched = request.isAllowSwitched();

        LoaderEntry selectedEntry = firstLoaderEntry;

        if (!TextUtils.isEmpty(sceneId) || !TextUtils.isEmpty(adUnitId)) {
            List<LoaderEntry> candidates = new ArrayList<LoaderEntry>();
            double bestRevenue = firstLoaderEntry.loader.getPriceLevel();

            // 筛选符合条件的加载器
            for (LoaderEntry elt : loaders) {
                AdLoader loader = elt.loader;
                if (loader == null || elt.isExpired() || loader.isConsumed()) {
                    continue;
                }
                if (elt == firstLoaderEntry) {
                    continue;
                }
                // 未填充的加载器需要被忽略
                if (!ignoreTimeout && isNetworkAllowed() && isUnfilled(loader)) {
                    Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(tid).append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getAdConfig() == null ? "" : loader.getAdConfig().getCid()) .append(StringDecoder.decode("")).toString());
                    continue;
                }
                if (allowSwitched && AdPolicy.isSwitchBlocked(loader)) {
                    continue;
                }
                // 相同报价的加载器
                if (bestRevenue == loader.getPriceLevel()) {
                    if (candidates.size() == 0) {
                        candidates.add(firstLoaderEntry);
                    }
                    candidates.add(elt);
                } else {
                    break;
                }
            }
            if (candidates.size() > 0) {
                // 按优先级排序
                Collections.sort(candidates, (lhs, rhs) -> {
                    long start1 = System.currentTimeMillis();
                    boolean lhsScene = lhs.loader.getSceneId() != null && lhs.loader.getSceneId().equals(sceneId);
                    boolean rhsScene = rhs.loader.getSceneId() != null && rhs.loader.getSceneId().equals(sceneId);
                    boolean lhsAdUnit = lhs.loader.getAdUnitId() != null && lhs.loader.getAdUnitId().equals(adUnitId);
                    boolean rhsAdUnit = rhs.loader.getAdUnitId() != null && rhs.loader.getAdUnitId().equals(adUnitId);
                    int returnFlag = 0;
                    // 先看场景是不是一致
                    if (lhsScene && rhsScene) {
                        returnFlag = lhs.getCacheTime() < rhs.getCacheTime() ? -1 : 1;
                        long end = System.currentTimeMillis();
                        long cost = end - start1;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return returnFlag;
                    } else if (lhsScene) {
                        long end = System.currentTimeMillis();
                        long cost = end - start1;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return -1;
                    } else if (rhsScene) {
                        long end = System.currentTimeMillis();
                        long cost = end - start1;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return 1;
                    }
                    // 再看广告单元是否一致
                    if (lhsAdUnit && rhsAdUnit) {
                        returnFlag = lhs.getCacheTime() < rhs.getCacheTime() ? -1 : 1;
                        long end = System.currentTimeMillis();
                        long cost = end - start1;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return returnFlag;
                    } else if (lhsAdUnit) {
                        long end = System.currentTimeMillis();
                        long cost = end - start1;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return -1;
                    } else if (rhsAdUnit) {
                        long end = System.currentTimeMillis();
                        long cost = end - start1;
                        if (cost > 1702625505637L) {
                            System.out.println(cost + "ms)");
                        }
                        return 1;
                    }
                    // 都不一致的，按缓存时间比较
                    returnFlag = lhs.getCacheTime() < rhs.getCacheTime() ? -1 : 1;
                    long end = System.currentTimeMillis();
                    long cost = end - start1;
                    if (cost > 1702625505637L) {
                        System.out.println(cost + "ms)");
                    }
                    return returnFlag;
                });
                logLoaders(candidates, tid, sceneId, adUnitId);
                // 选择优先级最高的加载器
                selectedEntry = candidates.get(0);
                Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(tid).append(StringDecoder.decode("")).append(selectedEntry.loader.getSceneId()).append(StringDecoder.decode("")).append(selectedEntry.loader.getPositionId()).toString());
            }else {
                Log2.d(tag, new StringBuilder().append(StringDecoder.decode("")).append(tid).append(StringDecoder.decode("")).append(firstLoaderEntry.loader.getPositionId()).toString());
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
        return selectedEntry;
    }

    private void logLoaders(List<LoaderEntry> candidates, String tid, String sceneId, String adUnitId) {
        long start = System.currentTimeMillis();
        StringBuilder logDetails = new StringBuilder();
        logDetails.append(StringDecoder.decode("")).append(tid).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(sceneId).append(StringDecoder.decode("")).append(adUnitId).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);

        for (LoaderEntry entry : candidates) {
            logDetails.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(entry.loader.getSceneId())
                    .append(StringDecoder.decode("")).append(entry.loader.getAdUnitId()).append(StringDecoder.decode("")).append(entry.loader.getPositionId())
                    .append(StringDecoder.decode("")).append(entry.loader.getSource().getName()).append(StringDecoder.decode("")).append(entry.loader.getEcpm())
                    .append(StringDecoder.decode("")).append(entry.getCacheTime()) .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""));
        }
        logDetails.append(StringDecoder.decode(""));
        Log2.d(tag, logDetails.toString());
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1702625505637L) {
            System.out.println(cost + "ms)");
        }
    }
}
