package androidx.databinding;

/** The app's merged mapper: the app's own layouts and, through them, the libraries' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Adds the app module's own mapper, which handles lookups for the app's layouts.
     */
    DataBinderMapperImpl() {
        // This is the only mapper added here; library layouts are found through this one.
        addMapper(new com.obraren.game.commongamenew.DataBinderMapperImpl());
    }
}
