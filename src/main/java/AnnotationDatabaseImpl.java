/*
 * Supplies Roboguice with a fixed, string-based table of where injection happens, so the framework
 * can look this up instead of scanning classes. It records which fields carry the view-injection
 * and the general injection annotation, which constructors are injectable and with what parameter
 * type, which classes hold any injection point, and which types may be bound. Each fill method
 * adds to a collection that the caller creates and passes in; none of them returns a value. Every
 * class and field is named by a fully qualified string, so renaming or moving a listed class or
 * field without editing its string here leaves the table out of step with the code.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

public class AnnotationDatabaseImpl  extends AnnotationDatabase {

    /**
     * Fills the Map with all fields annotated with the
     * @InjectView or @Inject annotation<br/>
     * The Map that is passed contains:<br/>
     * - Keys: all annotations (@InjectView, @Inject)<br/>
     * - Value: Map CLASS_WITH_ANNOTATED_FIELDS -> FIELDS<br/>
     */
    @Override
    public void fillAnnotationClassesAndFieldsNames(
            HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToFieldSet) {

        // The outer map is keyed by the annotation's fully qualified name; its value maps each
        // annotated class to the names of its annotated fields.
        String annotationClassName = "roboguice.inject.InjectView";
        // This is a get-or-create: if the caller's map already holds an inner map for this
        // annotation, entries are added to that map instead of replacing it, so data put there
        // earlier survives.
        Map<String, Set<String>> mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get(annotationClassName);
        if (mapClassWithInjectionNameToFieldSet == null) {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put(annotationClassName, mapClassWithInjectionNameToFieldSet);
        }

        // These are the field names in the principal activity that carry the view annotation. A
        // HashSet means a name listed twice is stored once, and the order of the adds has no
        // effect.
        Set<String> injectedFields =  new HashSet<String>();
        injectedFields.add("webView1");
        injectedFields.add("ivImagen");
        injectedFields.add("webView2");
        injectedFields.add("btnShare");
        injectedFields.add("webView3");
        injectedFields.add("webView4");
        injectedFields.add("webView5");
        injectedFields.add("webView6");
        injectedFields.add("btnSave");
        injectedFields.add("btnAnterior");
        injectedFields.add("btnWall");
        injectedFields.add("btnSiguiente");

        // put replaces any set already stored for this class under this annotation; it does not
        // merge with it.
        mapClassWithInjectionNameToFieldSet.put("auc.visorimagenesgraciosas1.UI.Activity.principal", injectedFields);

        // The same local variables are reused for the general injection annotation. The
        // get-or-create step must run again because this is a different key in the outer map.
        annotationClassName = "com.google.inject.Inject";
        mapClassWithInjectionNameToFieldSet = mapAnnotationToMapClassWithInjectionNameToFieldSet.get(annotationClassName);
        if (mapClassWithInjectionNameToFieldSet == null) {
            mapClassWithInjectionNameToFieldSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToFieldSet.put(annotationClassName, mapClassWithInjectionNameToFieldSet);
        }
        // Only a new set works here. Reusing the set already stored for the principal activity
        // would add these names to that entry as well.
        injectedFields =  new HashSet<String>();
        injectedFields.add("horarioDataManager");
        injectedFields.add("urlBCDTOService");
        injectedFields.add("urlODTOService");

        // Each class gets its own set, even when field names such as horarioDataManager repeat
        // across classes.
        mapClassWithInjectionNameToFieldSet.put("auc.visorimagenesgraciosas1.Synchronization.IntentServices.IntServCheckUpdateUrls", injectedFields);

        injectedFields =  new HashSet<String>();
        injectedFields.add("horarioDataManager");
        injectedFields.add("copyFiles");
        injectedFields.add("checkInternet");

        mapClassWithInjectionNameToFieldSet.put("auc.visorimagenesgraciosas1.UI.Activity.splash_activity", injectedFields);

        injectedFields =  new HashSet<String>();
        injectedFields.add("horarioDataManager");
        injectedFields.add("copyFiles");
        injectedFields.add("fotoDataManager");
        injectedFields.add("urlODataManager");
        injectedFields.add("messageBox");
        injectedFields.add("checkInternet");

        // The principal activity appears here and under the view annotation. The two entries sit
        // in separate inner maps, so neither overwrites the other.
        mapClassWithInjectionNameToFieldSet.put("auc.visorimagenesgraciosas1.UI.Activity.principal", injectedFields);

    }

    /**
     * Fills the Map with all annotated methods; there are none.
     */
    @Override
    public void fillAnnotationClassesAndMethods(
            HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToMethodsSet) {

    }

    /**
     * Fills the Map with all class constructors annotated with the
     * @Inject annotation.<br/>
     * The Map that is passed contains:<br/>
     * - Keys: all annotations (annotated with @Inject)<br/>
     * Value: Map CLASSES_WITH_ANNOTATED_CONSTRUCTORS -> ANNOTATED_CONSTRUCTORS<br/>
     */
    @Override
    public void fillAnnotationClassesAndConstructors(
            HashMap<String, Map<String, Set<String>>> mapAnnotationToMapClassWithInjectionNameToConstructorsSet) {
        // Constructors are keyed under the general injection annotation only. Because of the
        // get-or-create below, this inner map can be the same object the field method filled when
        // both calls use the same outer map.
        String annotationClassName = "com.google.inject.Inject";
        //This Map stores the class that can be injected using the @Inject annotations
        Map<String, Set<String>> mapClassWithInjectionNameToConstructorSet = mapAnnotationToMapClassWithInjectionNameToConstructorsSet.get(annotationClassName);
        if (mapClassWithInjectionNameToConstructorSet == null) {
            mapClassWithInjectionNameToConstructorSet = new HashMap<String, Set<String>>();
            mapAnnotationToMapClassWithInjectionNameToConstructorsSet.put(annotationClassName, mapClassWithInjectionNameToConstructorSet);
        }



/**Context**/
        Set<String> classWithInjectionPointsSet =  new HashSet<String>();
        // A constructor entry is written as "<init>:" followed by the fully qualified type of its
        // single parameter. Here the MessageBox constructor takes a Context.
        classWithInjectionPointsSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.UI.Messages.MessageBox", classWithInjectionPointsSet);


        classWithInjectionPointsSet =  new HashSet<String>();
        classWithInjectionPointsSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.DataManager.HorarioDataManager", classWithInjectionPointsSet);





/**Context**/
        classWithInjectionPointsSet =  new HashSet<String>();
        classWithInjectionPointsSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.Utils.CheckInternet", classWithInjectionPointsSet);

/**Application**/
        classWithInjectionPointsSet =  new HashSet<String>();
        // ConnectionManager is listed with an Application parameter, not a Context, which matches
        // its constructor signature. If that signature changes, this string must change with it.
        classWithInjectionPointsSet.add("<init>:android.app.Application");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.DataManager.ConnectionManager", classWithInjectionPointsSet);

        classWithInjectionPointsSet =  new HashSet<String>();
        classWithInjectionPointsSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.DataManager.FotoDataManager", classWithInjectionPointsSet);


        classWithInjectionPointsSet =  new HashSet<String>();
        classWithInjectionPointsSet.add("<init>:android.content.Context");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.Utils.CopyFiles", classWithInjectionPointsSet);

        classWithInjectionPointsSet =  new HashSet<String>();
        // The data managers and the two services below take a ConnectionManager. That is why
        // ConnectionManager also appears in the bindable set, so it can be supplied to them.
        classWithInjectionPointsSet.add("<init>:auc.visorimagenesgraciosas1.DataManager.ConnectionManager");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.DataManager.UrlBCDataManager", classWithInjectionPointsSet);


        classWithInjectionPointsSet =  new HashSet<String>();
        classWithInjectionPointsSet.add("<init>:auc.visorimagenesgraciosas1.DataManager.ConnectionManager");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.Synchronization.Service.UrlODTOService", classWithInjectionPointsSet);

        classWithInjectionPointsSet =  new HashSet<String>();
        classWithInjectionPointsSet.add("<init>:auc.visorimagenesgraciosas1.DataManager.ConnectionManager");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.Synchronization.Service.UrlBCDTOService", classWithInjectionPointsSet);

        classWithInjectionPointsSet =  new HashSet<String>();
        classWithInjectionPointsSet.add("<init>:auc.visorimagenesgraciosas1.DataManager.ConnectionManager");
        mapClassWithInjectionNameToConstructorSet.put("auc.visorimagenesgraciosas1.DataManager.UrlODataManager", classWithInjectionPointsSet);

    }

    /**
     * Fills the Map with classes containing at least one injection point.<br/>
     * An injection point is either:<br/>
     *    -  a field annotated with the @Inject, @InjectExtra, @InjectPreference, @InjectResource, @InjectView annotation or any other
     * annotation annotated with @BindingAnnotation and used in the constructor of the class<br/>
     *    -  a class constructor annotated with the @Inject annotation<br/>
     *    -  a method annotated with the @Inject, @InjectExtra, @InjectPreference, @InjectResource, @InjectView annotation or any other
     * annotation annotated with @BindingAnnotation and used in the constructor of the class<br/>
     *    -  a method annotated with the @ObservesAsync, @Observes, @Disposes annotation<br/>
     */
    @Override
    public void fillClassesContainingInjectionPointSet(HashSet<String> classContainingInjectionPointsSet) {
        // This set is exactly the union of the three classes with annotated fields and the ten
        // classes with injectable constructors listed above, thirteen names in all. A class added
        // to either map needs to be added here too.
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.UI.Messages.MessageBox");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.DataManager.HorarioDataManager");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.Synchronization.IntentServices.IntServCheckUpdateUrls");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.UI.Activity.splash_activity");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.DataManager.ConnectionManager");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.Utils.CheckInternet");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.DataManager.FotoDataManager");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.DataManager.UrlBCDataManager");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.Utils.CopyFiles");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.Synchronization.Service.UrlODTOService");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.Synchronization.Service.UrlBCDTOService");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.UI.Activity.principal");
        classContainingInjectionPointsSet.add("auc.visorimagenesgraciosas1.DataManager.UrlODataManager");
    }

    /**
     * Fills the set of types that may be bound: the application's own injectable classes, the view
     * types used as injected fields, and the Context and Application types used as constructor
     * parameters.
     */
    @Override
    public void fillBindableClasses(HashSet<String> injectedClasses) {

        injectedClasses.add("auc.visorimagenesgraciosas1.Utils.CheckInternet");
        injectedClasses.add("auc.visorimagenesgraciosas1.DataManager.FotoDataManager");
        injectedClasses.add("auc.visorimagenesgraciosas1.Utils.CopyFiles");
        injectedClasses.add("android.app.Application");
        injectedClasses.add("uk.co.senab.photoview.PhotoView");
        injectedClasses.add("android.webkit.WebView");
        injectedClasses.add("auc.visorimagenesgraciosas1.Synchronization.Service.UrlBCDTOService");
        injectedClasses.add("auc.visorimagenesgraciosas1.DataManager.UrlODataManager");
        injectedClasses.add("auc.visorimagenesgraciosas1.UI.Messages.MessageBox");
        injectedClasses.add("auc.visorimagenesgraciosas1.DataManager.HorarioDataManager");
        injectedClasses.add("android.content.Context");
        injectedClasses.add("auc.visorimagenesgraciosas1.DataManager.ConnectionManager");
        injectedClasses.add("android.widget.ImageView");
        injectedClasses.add("auc.visorimagenesgraciosas1.Synchronization.Service.UrlODTOService");

        // The FragmentManager types are added only when the FragmentUtil flags are set. The flags
        // are read each time this method runs, so the result depends on the runtime and is not
        // fixed here.
        if(FragmentUtil.hasNative)
            injectedClasses.add("android.app.FragmentManager");
        if(FragmentUtil.hasSupport)
            injectedClasses.add("android.support.v4.app.FragmentManager");
    }


}
