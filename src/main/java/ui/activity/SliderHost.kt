/*
 * Generic interface constrained to BaseSlider subtypes that declares no members of its own.
 */
package ui.activity

import com.litao.slider.BaseSlider

interface SliderHost<T : BaseSlider>
