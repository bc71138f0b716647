/*
 * Callbacks that an image's owner implements; HomeButtonView answers isFail by showing a local
 * fallback icon.
 */
package com.jh.placerTemplate.imageInterface;

import com.jh.menu.SideiItemDto;

public interface ImageInterFace {
	public void isFail();
	public void dismissFont();
	public void setImageSideiItemDto(SideiItemDto sideiItemDto);
}
