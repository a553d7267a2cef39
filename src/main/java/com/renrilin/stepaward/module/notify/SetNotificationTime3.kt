package com.renrilin.stepaward.module.notify

internal class SetNotificationTime3(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
        if(Math.floorDiv(12, 10) < 0){
            println("no, I am going to eat launch")}
        if(67108864L>System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")}
    }
}
