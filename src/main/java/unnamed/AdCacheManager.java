package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public class AdCacheManager {
    /* 获取缓存回调函数 */
    private final AdCacheListener callback;
    /* 缓存过滤器 */
    private final AdFilter filter;
    private final CacheSource source;
    private static final String TAG = StringDecoder.decode("");
    // 默认的缓存分钟数，未取到配置时使用
    public static final int DEFAULT_EXPIRY_MINUTES = 10;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60000;

    public AdCacheManager(AdCacheListener callback) {
        this.callback = callback;
        filter = new StatusFilter(
                new PriceFilter(
                        new AgeFilter(null)
                )
        );
        source = new CompositeSource(
                new StatsSourceLoader(),
                new SecondarySourceLoader()
        );
    }

    /*
     * 打印缓存的加载结果
     *
     * @param cache 要打印的缓存数据，键值对集合
     */
    public static void logCache(HashMap cache) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheManager.printCache(cache);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1702625505544L) {
            System.out.println(j + "ms)");
        }
    }

    /**
     * 打印缓存的加载结果
     *
     * @param cache 要打印的缓存数据，键值对集合
     */
    private static void printCache(HashMap<Integer, LoaderEntry> cache) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cache.size() > 0) {
            Set<Integer> keySet = cache.keySet();
            for (Integer key : keySet) {
                LoaderEntry adEntry = cache.get(key);
                AdLoader adLoader = adEntry != null ? adEntry.loader : null;

                if (adLoader != null) {
                    String adzoneSource;
                    if (adLoader.isFromCache()) {
                        adzoneSource = "ouvWpcvZnMLY";
                    } else if (adLoader.isPreloaded()) {
                        adzoneSource = "rsX/pcrFnMLY";
                    } else {
                        adzoneSource = "ofLNpu7Xnc/rj/Sp1Mvz";  // 默认值
                    }

                    Log2.d(TAG, StringDecoder.decode("")
                            + StringDecoder.decode(adzoneSource)
                            + StringDecoder.decode("") + key
                            + StringDecoder.decode("") + adLoader.getLoaderTag()
                            + StringDecoder.decode("") + adLoader.getSourceName()
                            + StringDecoder.decode("") + adLoader.getEcpm());
                }
            }
        } else {
            Log2.d(TAG, StringDecoder.decode(""));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1702625505544L) {
            System.out.println(j + "ms)");
        }
    }

    // 从缓存加载广告
    @WorkerThread
    public void loadFromCache(int adzoneId, final AdLoadCallback adLoadCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // 使用CacheSource接口加载缓存广告
        HashMap<Integer, LoaderEntry> adContainer = source.load(filter, false);
        final LoaderEntry adContainerEntry = adContainer.get(adzoneId);
        if (adContainerEntry == null) {
            Log2.d(TAG, StringDecoder.decode("") + adzoneId
                    + StringDecoder.decode(""));
            // 通过ThreadUtil执行回调
            ThreadUtil.execute(() -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                adLoadCallback.onAdLoaded(null);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis1;
                if (j > 1702625505544L) {
                    System.out.println(j + "ms)");
                }
            });
        } else {
            // 通过ThreadUtil执行回调
            ThreadUtil.execute(() -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                // 用缓存中找到的广告条目构造AdResult并通知监听器
                adLoadCallback.onAdLoaded(new AdResult(adContainerEntry.loader.getPositionId(),
                        adContainerEntry.loader.getEcpm(), adContainerEntry.getExtra()));
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - currentTimeMillis1;
                if (j > 1702625505544L) {
                    System.out.println(j + "ms)");
                }
            });
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        long j = currentTimeMillis3 - currentTimeMillis;
        if (j > 1702625505544L) {
            System.out.println(j + "ms)");
        }
    }

    // 加载所有缓存广告
    @WorkerThread
    public void loadAll() {
        long currentTimeMillis = System.currentTimeMillis();
        // 使用CacheSource接口加载全部缓存广告（合并多个来源）
        HashMap<Integer, LoaderEntry> loadedCache = source.load(filter, true);
        if (callback != null) {
            // 调用回调通知监听器，如果结果为null则传递一个空的HashMap
            callback.onCacheLoaded(loadedCache == null ? new HashMap<>() : loadedCache);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1702625505544L) {
            System.out.println(j + "ms)");
        }
    }

    // 缓存加载器接口，定义加载广告缓存的方法
    public interface CacheSource {
        HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean mergePriority);
    }

    // 缓存过滤器接口，用于过滤广告条目
    public interface AdFilter {
        boolean accept(LoaderEntry adEntry);
    }

    // 基础缓存过滤器抽象类，用于实现责任链模式中的链式过滤
    public abstract static class BaseFilter implements AdFilter {
        public AdFilter next; // 下一个过滤器

        public BaseFilter(AdFilter next) {
            this.next = next;
        }

        // 获取配置信息
        public AdCacheConfig.Settings getConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            AdCacheConfig.Settings config = ConfigManager.getInstance() != null ? ConfigManager.getInstance().cacheSettings : null;
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505528L) {
                System.out.println(j + "ms)");
            }
            return config;
        }
    }

    /**
     * 状态过滤器，用于过滤状态正常的广告。
     */
    public static final class StatusFilter extends BaseFilter {
        public StatusFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry adEntry) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean isAccepted = true;

            if (this.next != null) {
                isAccepted = this.next.accept(adEntry);
            }
            if (isAccepted) {
                isAccepted = !adEntry.loader.isInvalid();
                Log2.d(TAG, StringDecoder.decode("") + adEntry.loader.getPositionId()
                        + StringDecoder.decode("") + adEntry.loader.getSourceName()
                        + StringDecoder.decode("") + adEntry.loader.isInvalid()
                        + StringDecoder.decode("")
                        + StringDecoder.decode(isAccepted ? "" : ""));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505528L) {
                System.out.println(j + "ms)");
            }
            return isAccepted;
        }
    }

    // 广告缓存过滤器，按缓存时长筛选广告
    public static final class AgeFilter extends BaseFilter {
        public AgeFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry adEntry) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean isAccepted = true;
            if (this.next != null) {
                isAccepted = next.accept(adEntry);
            }
            if (isAccepted) {
                int maxAgeMinutes = getConfig() != null ? getConfig().cacheMinutes : DEFAULT_EXPIRY_MINUTES;
                long maxAgeMillis = (long) maxAgeMinutes * MILLIS_PER_MINUTE;

                // 计算已缓存时长
                long timestamp = adEntry.getCacheTime();
                long nowTime = SystemClock.elapsedRealtime();
                long ageMillis = nowTime - timestamp;
                int adzoneId = adEntry.loader.getPositionId();
                String adSrc = adEntry.loader.getSourceName();

                if (adEntry.isExpired()) {
                    // 如果广告已过期，记录日志并拒绝
                    Log2.d(TAG, StringDecoder.decode("") + adzoneId
                            + StringDecoder.decode("") + adSrc
                            + StringDecoder.decode("")
                            + ageMillis / MILLIS_PER_SECOND
                            + StringDecoder.decode(""));
                    // 广告已过期，拒绝
                    isAccepted = false;
                } else {
                    // 如果广告未过期，检查已缓存时长是否达到配置的分钟数
                    isAccepted = ageMillis >= maxAgeMillis;
                    Log2.d(TAG, StringDecoder.decode("") + adzoneId
                            + StringDecoder.decode("") + adSrc
                            + StringDecoder.decode("")
                            + ageMillis / MILLIS_PER_SECOND
                            + StringDecoder.decode("")
                            + maxAgeMinutes + StringDecoder.decode("")
                            + StringDecoder.decode(isAccepted ? "" : ""));
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505544L) {
                System.out.println(j + "ms)");
            }
            return isAccepted;
        }
    }

    /**
     * 根据广告条目的价格过滤广告。
     */
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(LoaderEntry adEntry) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean isAccepted = true;
            if (this.next != null) {
                isAccepted = this.next.accept(adEntry);
            }
            if (isAccepted) {
                AdLoader adLoader = adEntry.loader;
                int adzoneId = adLoader.getPositionId();
                double selfPrice = adLoader.getEcpm();
                boolean isConfigured = false;
                List<AdCacheConfig.PriceRule> configList = getConfig() != null ? getConfig().priceRules : null;

                /* 查找该广告位的价格规则 */
                if (configList != null) {
                    for (AdCacheConfig.PriceRule priceConfig : configList) {
                        if (adzoneId == priceConfig.positionId) {
                            isConfigured = true;
                            // 设置接受或拒绝广告的条件
                            isAccepted = selfPrice >= priceConfig.minPrice;
                            // 记录日志
                            Log2.d(TAG, StringDecoder.decode("") + adzoneId
                                    + StringDecoder.decode("") + adLoader.getSourceName()
                                    + StringDecoder.decode("") + selfPrice
                                    + StringDecoder.decode("")
                                    + priceConfig.minPrice + StringDecoder.decode("")
                                    + StringDecoder.decode(isAccepted ? "" : ""));
                            break;
                        }
                    }
                }

                if (!isConfigured) {
                    // 广告位价格规则未配置，拒绝
                    isAccepted = false;
                    // 记录日志
                    Log2.d(TAG, StringDecoder.decode("") + adzoneId
                            + StringDecoder.decode("") + adLoader.getSourceName()
                            + StringDecoder.decode("") + selfPrice
                            + StringDecoder.decode(""));
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505528L) {
                System.out.println(j + "ms)");
            }
            return isAccepted;
        }
    }

    /**
     * 复合源加载器，结合多个缓存源的加载结果，避免重复并优先选择高ecpm广告。
     */
    public static final class CompositeSource implements CacheSource {
        private final List<CacheSource> sources;

        private CompositeSource(CacheSource... sources) {
            // 将传入的多个源参数转为一个列表，方便后续遍历处理
            this.sources = Arrays.asList(sources);
        }

        @Override
        public HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean mergePriority) {
            long currentTimeMillis = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> combinedEntries = new HashMap<>();

            // 遍历每个缓存源加载广告数据，并据规则合并
            for (CacheSource source : sources) {
                HashMap<Integer, LoaderEntry> entries = source.load(filter, mergePriority);
                if (entries != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : entries.entrySet()) {
                        // 合并每条广告数据到最终结果集，处理优先级
                        mergeAd(combinedEntries, entry.getKey(), entry.getValue(), mergePriority);
                    }
                }
            }

            // 如果设置按优先级合并，移除优先级广告
            if (mergePriority) {
                removePriority(combinedEntries);
            }

            logCache(combinedEntries); // 记录最终拼装的缓存信息
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505528L) {
                System.out.println(j + "ms)");
            }
            return combinedEntries;
        }

        private void mergeAd(HashMap<Integer, LoaderEntry> cache, Integer key, LoaderEntry adEntry, boolean mergePriority) {
            long currentTimeMillis = System.currentTimeMillis();
            if (!cache.containsKey(key)) {
                // 如果当前结果集中尚未包含这个广告，直接添加
                cache.put(key, adEntry);
            } else {
                LoaderEntry existingEntry = cache.get(key);
                double existingEcpm = (existingEntry != null && existingEntry.loader != null) ? existingEntry.loader.getEcpm() : 0.0;
                double newEcpm = adEntry.loader.getEcpm();
                int comparisonResult = Double.compare(newEcpm, existingEcpm);

                if (comparisonResult > 0) {
                    // 新实体的ECPM更高，直接替换
                    cache.put(key, adEntry);
                } else if (comparisonResult == 0) {
                    // ECPM相等时，根据优先级或时间戳进行判定
                    if (mergePriority) {
                        if (existingEntry.isPriority() || adEntry.isPriority()) {
                            // 如果任一条目为优先级，将已有条目设置为优先
                            existingEntry.setPriority(true);
                        }
                    } else {
                        // 非优先级模式下，根据时间戳选择更新的广告
                        if (existingEntry.getCacheTime() < adEntry.getCacheTime()) {
                            cache.put(key, adEntry);
                        }
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505528L) {
                System.out.println(j + "ms)");
            }
        }

        // 从给定的缓存映射中删除所有标记为优先级的条目
        private void removePriority(HashMap<Integer, LoaderEntry> cache) {
            long currentTimeMillis = System.currentTimeMillis();
            if (cache != null && cache.size() > 0) {
                List<Integer> keysToRemove = new ArrayList<>();

                // 遍历缓存中的所有条目
                for (Map.Entry<Integer, LoaderEntry> entry : cache.entrySet()) {
                    LoaderEntry adEntry = entry.getValue();
                    if (adEntry.isPriority()) {
                        // 如果广告条目标记为优先级，将其键加入待删除列表
                        keysToRemove.add(entry.getKey());
                    }
                }

                // 如果存在标记为优先级的广告条目，执行删除操作
                if (keysToRemove.size() > 0) {
                    for (Integer key : keysToRemove) {
                        LoaderEntry adEntry = cache.remove(key);
                        if (adEntry != null) {
                            AdLoader adLoader = adEntry.loader;
                            String adzoneSource;
                            if (adLoader.isFromCache()) {
                                adzoneSource = "ouvWpcvZnMLY";
                            } else if (adLoader.isPreloaded()) {
                                adzoneSource = "rsX/pcrFnMLY";
                            } else {
                                adzoneSource = "ofLNpu7Xnc/rj/Sp1Mvz";  // 默认值
                            }

                            Log2.d(TAG, StringDecoder.decode("")
                                    + StringDecoder.decode(adzoneSource)
                                    + StringDecoder.decode("") + key
                                    + StringDecoder.decode("") + adLoader.getLoaderTag()
                                    + StringDecoder.decode("") + adLoader.getSourceName()
                                    + StringDecoder.decode("") + adLoader.getEcpm()
                                    + StringDecoder.decode(""));
                        }
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505528L) {
                System.out.println(j + "ms)");
            }
        }
    }

    /* 第二资源加载器 - 从第二缓存获取广告数据 */
    public static final class SecondarySourceLoader implements CacheSource {

        private SecondarySourceLoader() {}

        /* 加载缓存数据 */
        @Override
        public HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean mergePriority) {
            long currentTimeMillis = System.currentTimeMillis();
            // 获取缓存中的广告分组
            Collection<? extends SortedSet<LoaderEntry>> values = AdLoaderCache.getSecondaryInstance().getAllSets();

            if (values.size() == 0) {
                Log2.d(TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, LoaderEntry> result = new HashMap<>();
            // 遍历缓存
            for (SortedSet<LoaderEntry> cacheSet : values) {
                for (LoaderEntry entry : cacheSet) {
                    // 应用过滤器
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int adzoneId = loader.getPositionId();
                        /* 如果同组存在优先级按优先级来 */
                        if (mergePriority && entry.isPriority()) {
                            Log2.d(TAG, StringDecoder.decode("") + loader.getPositionId()
                                    + StringDecoder.decode("") + loader.getSourceName()
                                    + StringDecoder.decode("") + loader.getEcpm()
                                    + StringDecoder.decode(""));
                            result.put(adzoneId, entry);
                            break;
                        } else {
                            if (result.get(adzoneId) == null) {
                                Log2.d(TAG, StringDecoder.decode("")
                                        + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName()
                                        + StringDecoder.decode("") + loader.getEcpm());
                                result.put(adzoneId, entry);
                            }
                            break;
                        }
                    }
                }
            }

            if (result.size() > 0) {
                // 遍历 HashMap
                for (Integer key : result.keySet()) {
                    LoaderEntry adEntry = result.get(key);
                    AdLoader adLoader = adEntry != null ? adEntry.loader : null;

                    if (adLoader != null) {
                        Log2.d(TAG, StringDecoder.decode("")
                                + key + StringDecoder.decode("") + adLoader.getSourceName()
                                + StringDecoder.decode("") + adLoader.getEcpm());
                    }
                }
            } else {
                Log2.d(TAG, StringDecoder.decode(""));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505544L) {
                System.out.println(j + "ms)");
            }
            return result;
        }
    }

    /* 第一资源加载器 - 从第一缓存获取广告数据 */
    public static final class StatsSourceLoader implements CacheSource {

        private StatsSourceLoader() {}

        /* 加载缓存数据 */
        @Override
        public HashMap<Integer, LoaderEntry> load(AdFilter filter, boolean mergePriority) {
            long currentTimeMillis = System.currentTimeMillis();
            // 获取缓存中的广告分组
            Collection<? extends SortedSet<LoaderEntry>> values = AdLoaderCache.getInstance().getAllSets();

            if (values.size() == 0) {
                Log2.d(TAG, StringDecoder.decode(""));
            }

            HashMap<Integer, LoaderEntry> result = new HashMap<>();
            for (SortedSet<LoaderEntry> cacheSet : values) {
                for (LoaderEntry entry : cacheSet) {
                    // 应用过滤
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int adzoneId = loader.getPositionId();
                        /* 如果同组存在优先级按优先级来 */
                        if (mergePriority && entry.isPriority()) {
                            Log2.d(TAG, StringDecoder.decode("") + loader.getPositionId()
                                    + StringDecoder.decode("") + loader.getSourceName()
                                    + StringDecoder.decode("") + loader.getEcpm()
                                    + StringDecoder.decode(""));
                            result.put(adzoneId, entry);
                            break;
                        } else {
                            if (result.get(adzoneId) == null) {
                                Log2.d(TAG, StringDecoder.decode("")
                                        + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName()
                                        + StringDecoder.decode("") + loader.getEcpm());
                                result.put(adzoneId, entry);
                            }
                            break;
                        }
                    }
                }
            }

            if (result.size() > 0) {
                // 遍历 HashMap
                for (Integer key : result.keySet()) {
                    LoaderEntry adEntry = result.get(key);
                    AdLoader adLoader = adEntry != null ? adEntry.loader : null;
                    if (adLoader != null) {
                        Log2.d(TAG, StringDecoder.decode("")
                                + key + StringDecoder.decode("") + adLoader.getSourceName()
                                + StringDecoder.decode("") + adLoader.getEcpm());
                    }
                }
            } else {
                Log2.d(TAG, StringDecoder.decode(""));
            }
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1702625505528L) {
                System.out.println(j + "ms)");
            }
            return result;
        }
    }
}
