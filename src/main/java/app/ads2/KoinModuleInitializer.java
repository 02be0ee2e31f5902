/*
 * Callback that reads its single argument according to kind. Kind 0 treats it as a Function0 and
 * starts Mobile Ads initialization for the stored Context, returning initializeMobileAds' result.
 * Any other kind treats it as a DefinitionModule, registers the stored Context there as a
 * singleton under the root qualifier, and returns UnitValue.INSTANCE.
 */
package app.ads2;

import runtime.ClassHandle;
import runtime.ClassLookup;

import android.app.Application;
import android.content.Context;

import com.renbero.speedometer.speedcamera.detector.esoapps.adMob.AdSdkCoordinator;

import java.util.Collection;

import functions.Callback;
import functions.Function0;

import modules.DefinitionModule;
import qualifiers.ScopeQualifier;
import scopes.ScopeDefaults;
import definitions.ContextDefinition;
import beans.ComponentDefinition;
import beans.DefinitionKind;
import factories.SingletonFactory;
import collections.CollectionOps;
import naming.TypeNames;

import lang.UnitValue;

public final class KoinModuleInitializer implements Callback {
    public final int kind;
    public final Context context;

    public KoinModuleInitializer(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AdSdkCoordinator.initializeMobileAds(this.context, (Function0) obj);
            default:
                DefinitionModule $this$module = (DefinitionModule) obj;
                Context context = this.context;
                boolean isApplication = context instanceof Application;
                ScopeQualifier qualifier = ScopeDefaults.rootQualifier;
                // An Application is registered under the Application type and is then also made
                // resolvable as Context, while a plain Context is registered under Context only.
                if (isApplication) {
                    ContextDefinition definition = new ContextDefinition(context, 0);
                    DefinitionKind kind = DefinitionKind.Singleton;
                    ComponentDefinition beanDefinition = new ComponentDefinition(qualifier, ClassLookup.forClass(Application.class), definition, kind);
                    SingletonFactory factory = new SingletonFactory(beanDefinition);
                    $this$module.register(factory);
                    // The Application definition is also bound as Context
                    ClassHandle secondaryType = ClassLookup.forClass(Context.class);
                    // Adding Context to secondaryTypes and also putting the factory into mappings
                    // under its own key lets a lookup for Context reach the same singleton as a
                    // lookup for Application.
                    beanDefinition.secondaryTypes = CollectionOps.plus((Collection) beanDefinition.secondaryTypes, secondaryType);
                    // The key is the type's full name, then "::", then the qualifier's string
                    // form.
                    String mapping = TypeNames.fullName(secondaryType) + "::" + qualifier;
                    $this$module.mappings.put(mapping, factory);
                } else {
                    ContextDefinition definition2 = new ContextDefinition(context, 1);
                    DefinitionKind kind2 = DefinitionKind.Singleton;
                    ComponentDefinition beanDefinition2 = new ComponentDefinition(qualifier, ClassLookup.forClass(Context.class), definition2, kind2);
                    $this$module.register(new SingletonFactory(beanDefinition2));
                }
                // The module block has no result of its own, so the unit value is returned.
                return UnitValue.INSTANCE;
        }
    }
}
