package viewmodel;

import kotlin.jvm.functions.Function1;

/** How to create one view model class: the factory gets the creation extras. */
public final class ModelInitializer {
    public final Class modelClass;
    /**
     * Gets the creation extras and must return an instance of modelClass.
     */
    public final Function1 factory;

    public ModelInitializer(Class modelClass, Function1 factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
