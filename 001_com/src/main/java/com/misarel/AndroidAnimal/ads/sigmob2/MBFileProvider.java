/*
 * An empty AndroidX FileProvider subclass that only adds a class name in this package.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import androidx.core.content.FileProvider;

public class MBFileProvider extends FileProvider {
}
