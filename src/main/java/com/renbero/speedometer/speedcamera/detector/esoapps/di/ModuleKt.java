package com.renbero.speedometer.speedcamera.detector.esoapps.di;

import jvminternal.Intrinsics;
import jvminternal.Reflection;

import roomdb.RoomDatabaseBuilder;

import functions.DefinitionFunction;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ResolutionException;
import com.renbero.speedometer.speedcamera.detector.esoapps.abstracts.SubscriptionRepository;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.AppDatabase;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.dao.AppDatabaseKt;
import com.renbero.speedometer.speedcamera.detector.esoapps.data.repo.HistoryRepository;
import com.renbero.speedometer.speedcamera.detector.esoapps.googleBillingHelper.GoogleBillingHelper;
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPCounterPreference;
import com.renbero.speedometer.speedcamera.detector.esoapps.prference.IAPPreference;
import com.renbero.speedometer.speedcamera.detector.esoapps.repository.SubscriptionRepositoryImp;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.history.HistoryViewModel;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.speedo.LocationActViewModel;
import com.renbero.speedometer.speedcamera.detector.esoapps.ui.activities.subscription.PremiumViewModel;

import room.Room;

import lang.Unit;

import definition.BeanDefinition;
import definition.Kind;

import instance.FactoryInstanceFactory;
import instance.SingleInstanceFactory;

import com.renbero.speedometer.speedcamera.detector.esoapps.di.Module;

import scope.Scope;

import parameter.ParametersHolder;

import registry.Qualifiers;

import error.NoBeanDefFoundException;

/**
 * Holds the two dependency modules, each filled once in the static initializer. The getters return
 * those same instances on every call.
 */
public abstract class ModuleKt {
    private static final Module RepositoryModule;
    private static final Module ViewModelModule;

    static {
        // Each module is fully registered before it is stored in its field, so a getter never
        // hands out a partly filled module.
        Module module = new Module();
        registerViewModels(module);
        ViewModelModule = module;
        Module module2 = new Module();
        registerRepositories(module2);
        RepositoryModule = module2;
    }

    /**
     * Singleton database stored under the name "app_db". Migrations must form an unbroken chain
     * from version 1 to 5. Room refuses to open a database from a version with no upgrade path.
     */
    private static final AppDatabase createAppDatabase(Scope scope, ParametersHolder parametersHolder) {
        try {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Application application;
            try {
                // Lets the checked exception be caught although resolve() does not declare it
                if (false) {
                    throw (NoBeanDefFoundException) null;
                }
                application = (Application) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class));
            } catch (NoBeanDefFoundException e) {
                // Replaces the bare lookup failure with ResolutionException and a setup hint. The
                // 3 is passed through unchanged.
                throw new ResolutionException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.", 3);
            }
            RoomDatabaseBuilder builder = Room.databaseBuilder(application, AppDatabase.class, "app_db");
            builder.addMigrations(AppDatabaseKt.getMIGRATION_1_2(), AppDatabaseKt.getMIGRATION_2_3(), AppDatabaseKt.getMIGRATION_3_4(), AppDatabaseKt.getMIGRATION_4_5());
            return (AppDatabase) builder.build();
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves with its original type rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static final Unit registerRepositories(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The index selects which provide method of this class the function calls
        DefinitionFunction definitionFunction = new DefinitionFunction(7);
        // The first five types are singletons, so a single instance is shared by every lookup.
        Kind kind = Kind.Singleton;
        BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(AppDatabase.class), definitionFunction, kind);
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition));
        DefinitionFunction definitionFunction2 = new DefinitionFunction(8);
        BeanDefinition beanDefinition2 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), definitionFunction2, kind);
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition2));
        DefinitionFunction definitionFunction3 = new DefinitionFunction(9);
        BeanDefinition beanDefinition3 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(GoogleBillingHelper.class), definitionFunction3, kind);
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition3));
        DefinitionFunction definitionFunction4 = new DefinitionFunction(10);
        BeanDefinition beanDefinition4 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(IAPPreference.class), definitionFunction4, kind);
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition4));
        DefinitionFunction definitionFunction5 = new DefinitionFunction(11);
        BeanDefinition beanDefinition5 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(HistoryRepository.class), definitionFunction5, kind);
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition5));
        DefinitionFunction definitionFunction6 = new DefinitionFunction(12);
        // IAPCounterPreference and SubscriptionRepository are factories, built anew on each
        // lookup. They still share the singleton SharedPreferences, GoogleBillingHelper and
        // IAPPreference they resolve.
        Kind kind2 = Kind.Factory;
        BeanDefinition beanDefinition6 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(IAPCounterPreference.class), definitionFunction6, kind2);
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition6));
        DefinitionFunction definitionFunction7 = new DefinitionFunction(13);
        BeanDefinition beanDefinition7 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), definitionFunction7, kind2);
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition7));
        return Unit.INSTANCE;
    }

    private static final SubscriptionRepository createSubscriptionRepository(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // No wrapper here, so a missing Context surfaces as whatever resolve throws, without the
        // setup hint.
        return new SubscriptionRepositoryImp((Context) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (GoogleBillingHelper) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(GoogleBillingHelper.class)), (IAPPreference) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(IAPPreference.class)));
    }

    private static final SharedPreferences createSharedPreferences(Scope scope, ParametersHolder parametersHolder) {
        try {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Context context;
            try {
                // Lets the checked exception be caught although resolve() does not declare it
                if (false) {
                    throw (NoBeanDefFoundException) null;
                }
                context = (Context) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class));
            } catch (NoBeanDefFoundException e) {
                throw new ResolutionException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.", 3);
            }
            // Mode 0 is Context.MODE_PRIVATE. The preferences are a singleton, so IAPPreference
            // and IAPCounterPreference both read and write this one file.
            return context.getSharedPreferences("SHARE_PREFERENCE_NAME", 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final GoogleBillingHelper createGoogleBillingHelper(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolving IAPPreference here in turn resolves SharedPreferences. A cycle back to
        // GoogleBillingHelper would recurse.
        return new GoogleBillingHelper((Context) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)), (IAPPreference) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(IAPPreference.class)));
    }

    private static final IAPPreference createIapPreference(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new IAPPreference((SharedPreferences) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class)));
    }

    private static final HistoryRepository createHistoryRepository(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each repository gets the single shared AppDatabase, so the database is opened on the
        // first repository lookup.
        return new HistoryRepository((AppDatabase) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(AppDatabase.class)));
    }

    private static final IAPCounterPreference createIapCounterPreference(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new IAPCounterPreference((SharedPreferences) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class)));
    }

    /**
     * Every view model is a factory, so each request gets a fresh instance. They all share the
     * singleton HistoryRepository.
     */
    private static final Unit registerViewModels(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Indices 14 to 16 follow 7 to 13, which the repository module uses. Two definitions with
        // the same index would call the same provide method.
        DefinitionFunction definitionFunction = new DefinitionFunction(14);
        Kind kind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), definitionFunction, kind);
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
        DefinitionFunction definitionFunction2 = new DefinitionFunction(15);
        BeanDefinition beanDefinition2 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), definitionFunction2, kind);
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
        DefinitionFunction definitionFunction3 = new DefinitionFunction(16);
        BeanDefinition beanDefinition3 = new BeanDefinition(Qualifiers.rootScopeQualifier, Reflection.getOrCreateKotlinClass(LocationActViewModel.class), definitionFunction3, kind);
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
        return Unit.INSTANCE;
    }

    private static final PremiumViewModel createPremiumViewModel(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new PremiumViewModel((SubscriptionRepository) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class)));
    }

    private static final HistoryViewModel createHistoryViewModel(Scope scope, ParametersHolder parametersHolder) {
        try {
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // Resolved before the Application. If this lookup fails, the Application lookup never
            // runs.
            HistoryRepository repository = (HistoryRepository) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(HistoryRepository.class));
            Application application;
            try {
                // Lets the checked exception be caught although resolve() does not declare it
                if (false) {
                    throw (NoBeanDefFoundException) null;
                }
                application = (Application) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class));
            } catch (NoBeanDefFoundException e) {
                throw new ResolutionException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.", 3);
            }
            return new HistoryViewModel(repository, application);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final LocationActViewModel createLocationActViewModel(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new LocationActViewModel((HistoryRepository) scope.resolve(null, null, Reflection.getOrCreateKotlinClass(HistoryRepository.class)));
    }

    // Entry points called by the definition functions registered above
    public static IAPPreference provideIapPreference(Scope scope, ParametersHolder parametersHolder) {
        return createIapPreference(scope, parametersHolder);
    }

    public static IAPCounterPreference provideIapCounterPreference(Scope scope, ParametersHolder parametersHolder) {
        return createIapCounterPreference(scope, parametersHolder);
    }

    public static HistoryRepository provideHistoryRepository(Scope scope, ParametersHolder parametersHolder) {
        return createHistoryRepository(scope, parametersHolder);
    }

    public static GoogleBillingHelper provideGoogleBillingHelper(Scope scope, ParametersHolder parametersHolder) {
        return createGoogleBillingHelper(scope, parametersHolder);
    }

    public static LocationActViewModel provideLocationActViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createLocationActViewModel(scope, parametersHolder);
    }

    public static HistoryViewModel provideHistoryViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createHistoryViewModel(scope, parametersHolder);
    }

    public static AppDatabase provideAppDatabase(Scope scope, ParametersHolder parametersHolder) {
        return createAppDatabase(scope, parametersHolder);
    }

    public static final Module getRepositoryModule() {
        return RepositoryModule;
    }

    public static final Module getViewModelModule() {
        return ViewModelModule;
    }

    public static SubscriptionRepository provideSubscriptionRepository(Scope scope, ParametersHolder parametersHolder) {
        return createSubscriptionRepository(scope, parametersHolder);
    }

    public static SharedPreferences provideSharedPreferences(Scope scope, ParametersHolder parametersHolder) {
        return createSharedPreferences(scope, parametersHolder);
    }

    public static PremiumViewModel providePremiumViewModel(Scope scope, ParametersHolder parametersHolder) {
        return createPremiumViewModel(scope, parametersHolder);
    }

    // Rethrows any throwable without having to declare checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never throws ClassCastException and the
        // original throwable propagates. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(...)", and the method never returns.
        throw (T) thrown;
    }
}
