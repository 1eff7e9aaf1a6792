// Stand-in for Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint (minified): a marker on the activity component
// (the project calls none of its members; the component's view-model keys are ComponentRegistry.buildTypeMap).
package Vn;

public interface g_2 {
}
