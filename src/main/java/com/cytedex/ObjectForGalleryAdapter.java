/*
 * One grid cell: an image file, a label text and a camera flag. HelperMethods builds only image
 * cells, always with the flag false.
 */
package com.cytedex;

import java.io.File;

public class ObjectForGalleryAdapter {
	File file;
	String cameraElementLabelText;
	boolean isThisCameraElement;

	public ObjectForGalleryAdapter(File file, String CameraLabelText, boolean isThisCameraElement) {
		this.file = file;
		this.cameraElementLabelText = CameraLabelText;
		this.isThisCameraElement = isThisCameraElement;
	}
}
