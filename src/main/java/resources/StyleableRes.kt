/*
 * Exposes the declare-styleable ids of three design-system views to Java as static fields. An
 * entry named after a view alone is the int array passed to obtainStyledAttributes. Each
 * ViewName_attr entry is an index into that array, used with the TypedArray getters. The
 * TypedArray must be recycled after it is read.
 */
package resources

import com.zalmefen.R

/** Resource ids of the design-system views (styleable). */
object StyleableRes {
    /**
     * The attribute indexes below only apply to a TypedArray obtained with this array. Using them
     * with another view's array reads the wrong slot.
     */
    @JvmField val DateFieldView = R.styleable.DateFieldView
    @JvmField val DateFieldView_errorText = R.styleable.DateFieldView_errorText
    @JvmField val DateFieldView_fieldIcon = R.styleable.DateFieldView_fieldIcon
    @JvmField val DateFieldView_hasUnderline = R.styleable.DateFieldView_hasUnderline
    @JvmField val DateFieldView_titleText = R.styleable.DateFieldView_titleText
    @JvmField val DateFieldView_underlineLeftPadding = R.styleable.DateFieldView_underlineLeftPadding
    @JvmField val ExpandableTextView = R.styleable.ExpandableTextView
    @JvmField val ExpandableTextView_buttonType = R.styleable.ExpandableTextView_buttonType
    @JvmField val ExpandableTextView_collapseLabel = R.styleable.ExpandableTextView_collapseLabel
    @JvmField val ExpandableTextView_collapsedLines = R.styleable.ExpandableTextView_collapsedLines
    @JvmField val ExpandableTextView_expandLabel = R.styleable.ExpandableTextView_expandLabel
    /**
     * FieldIconDisclosureView shares the errorText, fieldIcon, hasUnderline, titleText and
     * underlineLeftPadding names with DateFieldView. Its indexes are still separate entries, tied
     * to its own array.
     */
    @JvmField val FieldIconDisclosureView = R.styleable.FieldIconDisclosureView
    @JvmField val FieldIconDisclosureView_disclosureIcon = R.styleable.FieldIconDisclosureView_disclosureIcon
    @JvmField val FieldIconDisclosureView_errorText = R.styleable.FieldIconDisclosureView_errorText
    @JvmField val FieldIconDisclosureView_fieldIcon = R.styleable.FieldIconDisclosureView_fieldIcon
    @JvmField val FieldIconDisclosureView_hasDisclosure = R.styleable.FieldIconDisclosureView_hasDisclosure
    @JvmField val FieldIconDisclosureView_hasUnderline = R.styleable.FieldIconDisclosureView_hasUnderline
    @JvmField val FieldIconDisclosureView_maxLines = R.styleable.FieldIconDisclosureView_maxLines
    @JvmField val FieldIconDisclosureView_maxValueLines = R.styleable.FieldIconDisclosureView_maxValueLines
    @JvmField val FieldIconDisclosureView_titleText = R.styleable.FieldIconDisclosureView_titleText
    @JvmField val FieldIconDisclosureView_titleTextColor = R.styleable.FieldIconDisclosureView_titleTextColor
    @JvmField val FieldIconDisclosureView_underlineColor = R.styleable.FieldIconDisclosureView_underlineColor
    @JvmField val FieldIconDisclosureView_underlineLeftPadding = R.styleable.FieldIconDisclosureView_underlineLeftPadding
    @JvmField val FieldIconDisclosureView_underlineRightPadding = R.styleable.FieldIconDisclosureView_underlineRightPadding
}
