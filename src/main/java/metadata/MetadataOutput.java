/*
 * Callback that receives the d0_2 values MetadataRenderer passes to onMetadata.
 */
package metadata;

import j5.d0_2;

public interface MetadataOutput {

  void onMetadata(d0_2 metadata);
}
