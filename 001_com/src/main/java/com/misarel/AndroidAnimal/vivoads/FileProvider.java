/*
 * Subclass of the AndroidX FileProvider, adding no behaviour of its own.
 */
package com.misarel.AndroidAnimal.vivoads;

public class FileProvider extends androidx.core.content.FileProvider {}
