/*
 * Declares the app's Koin dependency graph as two modules, built once when the class loads. The
 * view-model module registers three view models as factories. The repository module registers the
 * Room database, SharedPreferences, the billing helper, IAPPreference and HistoryRepository as
 * singletons, and IAPCounterPreference and SubscriptionRepository as factories. Each registration
 * binds a public provide method that forwards to a private create method, which pulls its
 * dependencies from the scope. Context and Application must already be registered in the Koin
 * application, because nothing here supplies them.
 */
package com.renbero.speedometer.speedcamera.detector.esoapps.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.koin.android.error.MissingAndroidContextException;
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

import androidx.room.Room;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.error.NoBeanDefFoundException;

public abstract class ModuleKt {
    private static final Module RepositoryModule;
    /**
     * View-model definitions resolve SubscriptionRepository and HistoryRepository, which only
     * RepositoryModule registers, so creating a view model needs both modules loaded.
     */
    private static final Module ViewModelModule;

    static {
        // Definitions are only stored here, not run, so building the view-model module before the
        // repository module it depends on does no harm.
        Module module = new Module();
        registerViewModels(module);
        ViewModelModule = module;
        Module module2 = new Module();
        registerRepositories(module2);
        RepositoryModule = module2;
    }

    /**
     * Resolves the Application, then builds the Room database file named app_db, with the four
     * migrations listed in order so that an older database is stepped up through each of them.
     */
    private static final AppDatabase createAppDatabase(Scope scope, ParametersHolder parametersHolder) {
        try {
            // The string arguments only name the parameter in the message thrown when it is null.
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Application application;
            try {
                // Lets the checked exception be caught although resolve() does not declare it
                if (false) {
                    throw (NoBeanDefFoundException) null;
                }
                application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            } catch (NoBeanDefFoundException e) {
                // Replaces the bare lookup failure with MissingAndroidContextException and a setup
                // hint.
                throw new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            // databaseBuilder only configures the database; Room opens the file when the built
            // database is first used.
            RoomDatabase.Builder builder = Room.databaseBuilder(application, AppDatabase.class, "app_db");
            // Room needs a migration for every version step it must cross, so a new schema version
            // needs its migration appended here or opening an older database fails.
            builder.addMigrations(AppDatabaseKt.getMIGRATION_1_2(), AppDatabaseKt.getMIGRATION_2_3(), AppDatabaseKt.getMIGRATION_3_4(), AppDatabaseKt.getMIGRATION_4_5());
            return (AppDatabase) builder.build();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final Unit registerRepositories(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Koin calls this method reference with the requesting scope and the caller's parameters
        // each time it must create an instance.
        Function2<Scope, ParametersHolder, AppDatabase> definitionFunction = ModuleKt::provideAppDatabase;
        // Singleton kind together with SingleInstanceFactory means the first request creates the
        // instance and later requests reuse it.
        Kind kind = Kind.Singleton;
        // The arguments are the root scope qualifier, the bound class, no name qualifier, the
        // definition, the kind and no secondary types, so the instance is found only by its exact
        // class.
        BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null, definitionFunction, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition));
        Function2<Scope, ParametersHolder, SharedPreferences> definitionFunction2 = ModuleKt::provideSharedPreferences;
        BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, definitionFunction2, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition2));
        Function2<Scope, ParametersHolder, GoogleBillingHelper> definitionFunction3 = ModuleKt::provideGoogleBillingHelper;
        BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GoogleBillingHelper.class), null, definitionFunction3, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition3));
        Function2<Scope, ParametersHolder, IAPPreference> definitionFunction4 = ModuleKt::provideIapPreference;
        BeanDefinition beanDefinition4 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IAPPreference.class), null, definitionFunction4, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition4));
        Function2<Scope, ParametersHolder, HistoryRepository> definitionFunction5 = ModuleKt::provideHistoryRepository;
        BeanDefinition beanDefinition5 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, definitionFunction5, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new SingleInstanceFactory(beanDefinition5));
        Function2<Scope, ParametersHolder, IAPCounterPreference> definitionFunction6 = ModuleKt::provideIapCounterPreference;
        // Factory kind with FactoryInstanceFactory creates a new object on every request, although
        // each one still receives the shared singleton SharedPreferences, billing helper and
        // IAPPreference.
        Kind kind2 = Kind.Factory;
        BeanDefinition beanDefinition6 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(IAPCounterPreference.class), null, definitionFunction6, kind2, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition6));
        Function2<Scope, ParametersHolder, SubscriptionRepository> definitionFunction7 = ModuleKt::provideSubscriptionRepository;
        BeanDefinition beanDefinition7 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, definitionFunction7, kind2, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition7));
        return Unit.INSTANCE;
    }

    private static final SubscriptionRepository createSubscriptionRepository(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is resolved with a plain get, so a missing Context here surfaces as Koin's own
        // lookup error rather than MissingAndroidContextException.
        return new SubscriptionRepositoryImp((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (GoogleBillingHelper) scope.get(Reflection.getOrCreateKotlinClass(GoogleBillingHelper.class), null, null), (IAPPreference) scope.get(Reflection.getOrCreateKotlinClass(IAPPreference.class), null, null));
    }

    private static final SharedPreferences createSharedPreferences(Scope scope, ParametersHolder parametersHolder) {
        // The outer try exists only to send any Throwable through sneakyThrow; nothing is caught
        // and handled.
        try {
            Intrinsics.checkNotNullParameter(scope, "$this$single");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            Context context;
            try {
                // Lets the checked exception be caught although resolve() does not declare it
                if (false) {
                    throw (NoBeanDefFoundException) null;
                }
                context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            } catch (NoBeanDefFoundException e) {
                throw new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            // Mode 0 is Context.MODE_PRIVATE. The single instance returned here backs both
            // IAPPreference and IAPCounterPreference, so they read and write the same preference
            // file.
            return context.getSharedPreferences("SHARE_PREFERENCE_NAME", 0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final GoogleBillingHelper createGoogleBillingHelper(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolving IAPPreference here can in turn create SharedPreferences, so the first request
        // for the billing helper may build a chain of three singletons.
        return new GoogleBillingHelper((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (IAPPreference) scope.get(Reflection.getOrCreateKotlinClass(IAPPreference.class), null, null));
    }

    private static final IAPPreference createIapPreference(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new IAPPreference((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }

    private static final HistoryRepository createHistoryRepository(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The database singleton is created here if nothing requested it earlier, so the first
        // HistoryRepository request may be what builds it.
        return new HistoryRepository((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }

    private static final IAPCounterPreference createIapCounterPreference(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new IAPCounterPreference((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }

    private static final Unit registerViewModels(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Function2<Scope, ParametersHolder, PremiumViewModel> definitionFunction = ModuleKt::providePremiumViewModel;
        // Every view model is registered as a factory, so each request builds a new one, while the
        // repositories they receive come from the repository module.
        Kind kind = Kind.Factory;
        BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, definitionFunction, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
        Function2<Scope, ParametersHolder, HistoryViewModel> definitionFunction2 = ModuleKt::provideHistoryViewModel;
        BeanDefinition beanDefinition2 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HistoryViewModel.class), null, definitionFunction2, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
        Function2<Scope, ParametersHolder, LocationActViewModel> definitionFunction3 = ModuleKt::provideLocationActViewModel;
        BeanDefinition beanDefinition3 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationActViewModel.class), null, definitionFunction3, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
        // Returns Unit only to fit the module-builder form; the static initializer ignores the
        // result.
        return Unit.INSTANCE;
    }

    private static final PremiumViewModel createPremiumViewModel(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // PremiumViewModel gets a new SubscriptionRepository each time it is created, because that
        // type is registered as a factory.
        return new PremiumViewModel((SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null));
    }

    private static final HistoryViewModel createHistoryViewModel(Scope scope, ParametersHolder parametersHolder) {
        try {
            Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
            Intrinsics.checkNotNullParameter(parametersHolder, "it");
            // The repository is resolved before the Application, so a missing repository fails
            // first, with Koin's own error.
            HistoryRepository repository = (HistoryRepository) scope.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null);
            Application application;
            try {
                // Lets the checked exception be caught although resolve() does not declare it
                if (false) {
                    throw (NoBeanDefFoundException) null;
                }
                application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
            } catch (NoBeanDefFoundException e) {
                throw new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
            }
            return new HistoryViewModel(repository, application);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final LocationActViewModel createLocationActViewModel(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // LocationActViewModel and HistoryViewModel both receive the single HistoryRepository
        // instance, so they share one repository object.
        return new LocationActViewModel((HistoryRepository) scope.get(Reflection.getOrCreateKotlinClass(HistoryRepository.class), null, null));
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

    /**
     * Returns the module built in the static initializer; every call yields that same Module
     * object.
     */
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
        // Erasure makes the cast to T unchecked, so the original throwable leaves unchanged. The
        // method never returns, and callers write throw sneakyThrow(...) only so the compiler sees
        // their path end.
        throw (T) thrown;
    }
}
