package com.melnovia.proverb.ui.bean

/**
 * 说明：题库（题目 JSON 数组）
 */
class QuestionListBean : ArrayList<QuestionBean>()
