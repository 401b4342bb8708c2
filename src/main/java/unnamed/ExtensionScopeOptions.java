package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Describes an extension by its type and the scopes it implies.
 */
public interface ExtensionScopeOptions {

  /** Returns extension type for this ExtensionScopeOptions. */
  int getExtensionType();

  /** Returns the scopes implied by this extension. */
  List<Scope> getImpliedScopes();

  /** Converts ExtensionScopeOptions to a {@link Bundle}. */
  Bundle toBundle();
}
