package com.melnovia.proverb.ui.bean

/**
 * 说明：问题
 */
data class QuestionBean(
    var text: String,
    var answer: String,
    var select: String,
    var hasSee: Boolean,
    var options: MutableList<AnswerBean>,
)
