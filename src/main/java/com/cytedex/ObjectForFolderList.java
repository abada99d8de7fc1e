/*
 * One entry of the folder chooser. It is either a real folder, with its File and whether it came
 * from SECONDARY_STORAGE, or the trailing gallery entry, which has a null file.
 */
package com.cytedex;

import java.io.File;

public class ObjectForFolderList {
	boolean isThisgalleryElement;
	boolean fromSdCard;
	/**
	 * This is null for the gallery entry, so callers test isThisgalleryElement before calling
	 * getFile.
	 */
	File file;

	public ObjectForFolderList(boolean isThisgalleryElement, boolean fromSdCard, File file) {
		this.isThisgalleryElement = isThisgalleryElement;
		this.fromSdCard = fromSdCard;
		this.file = file;
	}

	public boolean isThisgalleryElement() {
		return isThisgalleryElement;
	}

	public boolean isFromSdCard() {
		return fromSdCard;
	}

	public void setFromSdCard(boolean fromSdCard) {
		this.fromSdCard = fromSdCard;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
