// Stands in for androidx.compose.ui.res.StringResources_androidKt under a readable name:
// stringResource is m0.c_2.Y.
package resources;

public final class FileUtil extends m0.c_2 {
    public static String stringResource(int id, J.p_2 composer) {
        return Y(id, composer);
    }
}
