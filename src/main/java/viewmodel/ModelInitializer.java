package viewmodel;

import fn.Func;

/** How to create one view model class: the factory gets the creation extras. */
public final class ModelInitializer {
    public final Class modelClass;
    public final Func factory;

    public ModelInitializer(Class modelClass, Func factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
