package com.renrilin.stepaward.module.notify

internal class SetNotificationTime2(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
        if(67108864L>System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")}
        if(Math.floorDiv(12, 10) < 0){
            println("no, I am going to eat launch")}
    }
}
