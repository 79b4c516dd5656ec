package com.melnovia.proverb.ui.bean

/**
 * 说明：答案
 */
data class AnswerBean(var key: String, var value: String, var isSelected: Boolean = false)
